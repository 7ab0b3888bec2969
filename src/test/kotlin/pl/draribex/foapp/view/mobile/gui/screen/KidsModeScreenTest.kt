/*
 * Starts the app by the forced_kid_mode deeplink and checks the kids' Home and drawer. It then
 * checks that leaving kids mode restores the main Home and the usual drawer.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import pl.draribex.foapp.AppHostRunner
import server.Backend

/** Kids mode from its deeplink: the kids' Home and drawer until the drawer's "Leave kids mode". */
@RunWith(AppHostRunner::class)
class KidsModeScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun kidsHomeUntilLeft() {
        val main = startMain("forced_kid_mode")
        settle { texts(main.window.decorView).contains("For kids") }
        assertTrue(texts(main.window.decorView).containsAll(listOf("For kids", "Paper Boats")))
        // The kids' drawer must hold exactly these four entries, in this order.
        assertEquals(listOf("Log in", "Home", "Search", "Leave kids mode"), texts(main.binding.drawerMenuList))

        tap(main.binding.drawerMenuList, "Leave kids mode")
        settle { texts(main.window.decorView).contains("New films") }
        assertFalse(texts(main.window.decorView).contains("For kids"))
        // After leaving, the current entry's label argument is main, the Home sections, and the
        // drawer offers Kids mode again.
        assertEquals("main", main.navController.currentBackStackEntry!!.arguments!!.getString("label"))
        assertTrue(texts(main.binding.drawerMenuList).contains("Kids mode"))
    }
}
