/*
 * Sets queries on the SearchView without submitting them and reads only the results list's texts,
 * so nothing else on screen enters the exact comparisons.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import androidx.appcompat.widget.SearchView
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
import server.Backend

/** Search from its deeplink: results in a row a type, "No results found" for a word that matches none, nothing for one cut short, a result opens Details. */
@RunWith(AppHostRunner::class)
class SearchScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun resultsShowUnderTheirTypesAndOpenDetails() {
        val main = startMain("search")
        val search = main.findViewById<SearchView>(R.id.search)!!
        val results = main.findViewById<RecyclerView>(R.id.searchSections)!!
        search.setQuery("zzzqqq", false)
        settle { texts(main.window.decorView).contains("No results found") }
        assertTrue(texts(main.window.decorView).contains("No results found"))
        // Shortened below three letters while its search runs: the screen is reset and that search dropped.
        search.setQuery("harbour", false)
        // Set straight after the first, with no settle between, so the longer query's search is
        // still running when it is cut.
        search.setQuery("ha", false)
        settle(1_000)
        assertEquals(emptyList<String>(), texts(results))

        search.setQuery("harbour", false)
        settle { texts(results).contains("Harbour Street") }
        // An exact list: each type's header with its count, then each item's title and subtitle
        // line, in order; the clips section is not laid out until the scroll below.
        assertEquals(listOf("Films (1)", "The Long Harbour", "2019 | Comedy", "Series (1)", "Harbour Street", "2020"), texts(results))
        results.scrollToPosition(2)
        // settle(0) only idles the looper, letting the list lay out the rows scrolled to.
        settle(0)
        assertEquals(listOf("Clips (2)", "Harbour Street: trailer", "The Long Harbour: behind the scenes"), texts(results).takeLast(3))

        tap(results, "Harbour Street")
        settle { main.navController.currentDestination?.id == R.id.detailsScreenFragment }
        // The tapped result's id reaches Details as its itemId argument.
        assertEquals(2001, main.navController.currentBackStackEntry!!.arguments!!.getInt("itemId"))
    }
}
