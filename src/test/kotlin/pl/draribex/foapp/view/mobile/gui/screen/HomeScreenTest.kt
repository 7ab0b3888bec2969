/*
 * Starts MainActivity on Home over the data of Backend.startForApp. The tests check the order of
 * the section rows, that a card opens its details and that the films link opens the catalogue.
 * rows is the RecyclerView holding Home's sections, and the tests scroll to a text before reading
 * or tapping it. stopKoin after each test lets the next startMain start the app again.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import server.Backend

/** Home (the "main" sections) as MainActivity shows it over the API stand-in's data set. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    private fun MainActivity.rows() = findViewById<RecyclerView>(R.id.rowsList)!!

    @Test
    fun rowsShowTheSectionsAndTheirItems() {
        val rows = startMain().rows()
        // Featured comes first, as a banner: its first item large, the others in a line below it.
        assertEquals(listOf("The Long Harbour", "Harbour Street"), texts(rows).take(2))
        scrollTo(rows, "Midnight Ledger")
        val shown = texts(rows)
        // shown.toString() is the failure message, so a failed check prints what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("New films", "Midnight Ledger", "Northern Lights", "The Long Harbour")))
        // The section heading must come before its first card.
        assertTrue(shown.indexOf("New films") < shown.indexOf("Midnight Ledger"))
        // Live TV, a collection.
        scrollTo(rows, "Channel One")
        assertTrue(texts(rows).contains("Live TV"))
    }

    @Test
    fun tappingACardOpensItsDetails() {
        val main = startMain()
        scrollTo(main.rows(), "Midnight Ledger")
        tap(main.window.decorView, "Midnight Ledger")
        settle { main.navController.currentDestination?.id == R.id.detailsScreenFragment }
        assertEquals(R.id.detailsScreenFragment, main.navController.currentDestination?.id)
        // The details destination receives the card's item id, 1004 for Midnight Ledger.
        assertEquals(1004, main.navController.currentBackStackEntry!!.arguments!!.getInt("itemId"))
    }

    @Test
    fun showMoreOpensTheCatalogue() {
        val main = startMain()
        scrollTo(main.rows(), "films")
        tap(main.window.decorView, "films")
        settle { main.navController.currentDestination?.id == R.id.catalogScreenFragment }
        assertEquals(R.id.catalogScreenFragment, main.navController.currentDestination?.id)
        // The films link opens the catalogue with categoryId 1.
        assertEquals(1, main.navController.currentBackStackEntry!!.arguments!!.getInt("categoryId"))
    }
}
