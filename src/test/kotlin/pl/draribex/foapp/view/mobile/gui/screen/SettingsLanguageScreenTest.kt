package pl.draribex.foapp.view.mobile.gui.screen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import server.Backend

/** Settings' Language: picking Lietuvių and saving it. */
@RunWith(AppHostRunner::class)
class SettingsLanguageScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun savingLietuviuSetsTheLocaleAndRestartsMain() {
        val main = startMain("settings")
        settle { texts(main.window.decorView).contains("Language") }
        tap(main.window.decorView, "Language")
        settle { texts(main.window.decorView).contains("Lietuvių") }
        tap(main.window.decorView, "Lietuvių")
        settle { texts(main.window.decorView).contains("Save") }
        tap(main.window.decorView, "Save")
        settle { main.isFinishing }
        assertEquals("lt", main.resources.configuration.locales[0].language)
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
