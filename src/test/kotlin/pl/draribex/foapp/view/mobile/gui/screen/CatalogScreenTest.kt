/*
 * Opens catalogues from the drawer and from Home's films link, then checks the screen's label
 * argument, its texts and its sort. catalogue looks up the fragment that the nav host's child
 * fragment manager holds as primary. It yields that fragment's view only when the fragment is a
 * CatalogScreenFragment, so a different or missing screen gives null and the settle conditions
 * keep waiting. FILMS is the fixed set of film titles that the sort test orders.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity
import server.Backend

/** The catalogues as the drawer and Home's "show more" open them, over the API stand-in's data set. */
@RunWith(AppHostRunner::class)
class CatalogScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
        val FILMS = listOf("Midnight Ledger", "Northern Lights", "The Long Harbour", "Paper Boats")
    }

    @After fun stopApp() = stopKoin()

    /** The catalogue's view once the catalogue is the current screen. */
    private fun MainActivity.catalogue(): View? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? CatalogScreenFragment)?.view

    /** The catalogue that the drawer's entry opens, once it shows [shown]; its texts. */
    private fun openFromDrawer(entry: String, shown: String): Pair<MainActivity, List<String>> {
        val main = startMain()
        tap(main.binding.drawerMenuList, entry)
        // The catalogue is looked up again on each check, because it only exists once navigation
        // has reached it.
        settle { main.catalogue()?.let { texts(it).contains(shown) } == true }
        return main to texts(main.catalogue()!!)
    }

    @Test
    fun seriesFromTheDrawerShowsTheSeries() {
        val (main, shown) = openFromDrawer("Series", "Harbour Street")
        // The back stack entry's label argument names the catalogue that was opened: series here,
        // and lives for TV.
        assertEquals("series", main.navController.currentBackStackEntry!!.arguments!!.getString("label"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Series", "Harbour Street")))
        assertTrue(texts(main.window.decorView).none { it.startsWith("Something went wrong") })
    }

    @Test
    fun tvFromTheDrawerShowsTheLiveChannel() {
        val (main, shown) = openFromDrawer("TV", "Channel One")
        assertEquals("lives", main.navController.currentBackStackEntry!!.arguments!!.getString("label"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Live TV", "Channel One")))
    }

    @Test
    fun choosingZToAReversesTheGrid() {
        val main = startMain()
        val home = main.findViewById<RecyclerView>(R.id.rowsList)!!
        scrollTo(home, "films")
        tap(home, "films")
        // The sort row and the grid come after the catalogue's section rows: scrolled to the end.
        val rows = { main.catalogue()?.findViewById<RecyclerView>(R.id.rowsList)?.apply { scrollBy(0, 2_000) } }
        settle { rows()?.findViewById<Spinner>(R.id.sortSpinner) != null }
        val spinner = rows()!!.findViewById<Spinner>(R.id.sortSpinner)!!
        val zToA = main.getString(R.string.sort_z_a)
        // Picks the option whose item equals the string resource's text rather than a fixed
        // position. first throws if no option matches.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == zToA })
        // The grid follows the sort row.
        val grid = { texts(rows()!!).dropWhile { it != zToA }.filter { it in FILMS } }
        // sortedDescending orders the titles lexicographically: The Long Harbour, Paper Boats,
        // Northern Lights, Midnight Ledger.
        settle { grid() == FILMS.sortedDescending() }
        assertEquals(FILMS.sortedDescending(), grid())
    }
}
