/*
 * Starts the app without a deeplink and checks where MainActivity's navigation begins and what the
 * drawer lists.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.view.mobile.R
import server.Backend

/** The start job: the real App, the splash's init against the API stand-in, then MainActivity with its drawer. */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun splashLeadsToMainWhoseDrawerShowsTheServedMenu() {
        val main = startMain()
        assertEquals(R.id.sectionScreenFragment, main.navController.currentDestination!!.id)
        // Only the drawer rows that are laid out and visible are read, so the exact list below
        // also pins their order and count.
        val labels = texts(main.binding.drawerMenuList)
        // The served menu in its order; "My list" needs a login and the "More" header row shows no text.
        assertEquals(listOf("Log in", "Home", "Films", "Series", "TV", "Search", "Kids mode", "Settings"), labels)
    }
}
