/*
 * Runs Main started with the settings argument under Robolectric against a test backend, stopping
 * Koin after each test. One test goes through the screen: open Language, check the names offered,
 * pick one and save, then check the locale and that Main started itself again. The other skips the
 * screen and works on the LanguageRepo and SetLanguageUseCase from Koin, checking that a stored
 * language which the served list drops for a while can be set again once it returns.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import server.Backend

/** Settings' Language: the served languages but the testers' English; picking another and saving it; picking the stored one again after a fallback. */
@RunWith(AppHostRunner::class)
class SettingsLanguageScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun savingAnotherLanguageSetsTheLocaleAndRestartsMain() {
        val main = startMain("settings")
        settle { texts(main.window.decorView).contains("Language") }
        tap(main.window.decorView, "Language")
        // Russian's label appearing shows the list has loaded.
        settle { texts(main.window.decorView).contains("Русский") }
        assertTrue(texts(main.window.decorView).contains("Lietuvių"))
        assertFalse(texts(main.window.decorView).contains("English"))
        tap(main.window.decorView, "Русский")
        settle { texts(main.window.decorView).contains("Save") }
        tap(main.window.decorView, "Save")
        // Saving finishes this Main and starts a new one; the old activity's resources already
        // carry the new locale.
        settle { main.isFinishing }
        assertEquals("ru", main.resources.configuration.locales[0].language)
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickingTheStoredLanguageAgainAfterAFallbackSetsIt() {
        startMain("settings")
        val repo = GlobalContext.get().get<LanguageRepo>()
        val setLanguage = GlobalContext.get().get<SetLanguageUseCase>()
        // Blocking calls make each change finish before the next step reads the repo.
        setLanguage("RU", true).blockingGet()
        // The served list drops Russian for a while: the current language falls back to the domain's.
        repo.setSupportedLanguages(listOf("EN", "LT")).blockingAwait()
        // With RU no longer served, the current language reads LT, not the stored RU.
        assertEquals("LT", repo.getCurrentLang())
        repo.setSupportedLanguages(listOf("EN", "LT", "RU")).blockingAwait()
        // Once RU is served again, setting it makes it the current language.
        setLanguage("RU", true).blockingGet()
        assertEquals("RU", repo.getCurrentLang())
    }
}
