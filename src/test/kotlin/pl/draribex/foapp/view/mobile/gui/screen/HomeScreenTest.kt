package pl.draribex.foapp.view.mobile.gui.screen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.view.mobile.R
import server.Backend

/** Home (the "main" sections) as MainActivity shows it over the API stand-in's data set. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun rowsShowTheSectionsAndTheirItems() {
        val shown = texts(startMain().window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("New films", "Midnight Ledger", "Northern Lights", "The Long Harbour")))
        assertTrue(shown.indexOf("New films") < shown.indexOf("Midnight Ledger"))
    }

    @Test
    fun tappingACardOpensItsDetails() {
        val main = startMain()
        tap(main.window.decorView, "Midnight Ledger")
        settle { main.navController.currentDestination?.id == R.id.detailsScreenFragment }
        assertEquals(R.id.detailsScreenFragment, main.navController.currentDestination?.id)
        assertEquals(1004, main.navController.currentBackStackEntry!!.arguments!!.getInt("itemId"))
    }

    @Test
    fun showMoreOpensTheCatalogue() {
        val main = startMain()
        tap(main.window.decorView, "films")
        settle { main.navController.currentDestination?.id == R.id.catalogScreenFragment }
        assertEquals(R.id.catalogScreenFragment, main.navController.currentDestination?.id)
        assertEquals(1, main.navController.currentBackStackEntry!!.arguments!!.getInt("categoryId"))
    }
}
