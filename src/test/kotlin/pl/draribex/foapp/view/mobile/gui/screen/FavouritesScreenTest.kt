/*
 * Follows My list from signed out to signed in: a favourite is added on a film's details, then
 * found in My list and on Home. The class runs its own backend through startOwnBackend. stopKoin
 * after the test lets a later start begin afresh.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowToast
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R

/** My list: empty signed out; signed in, the favourite icon on a film's details adds it to My list and to Home's "My list" row. */
@RunWith(AppHostRunner::class)
class FavouritesScreenTest {
    companion object {
        /** A stand-in of its own, so that the favourite added here stays out of the other tests' account. */
        @JvmStatic @BeforeClass fun backend() = startOwnBackend()
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun aFavouriteShowsInMyListAndOnHome() {
        val main = startMain("subscriber/my-list")
        settle { texts(main.window.decorView).contains("Browse") }
        // While signed out, the deeplink shows the empty state with its Browse action.
        assertTrue(texts(main.window.decorView).containsAll(listOf("Your list is empty", "Browse")))

        signIn(main)
        settle { texts(main.window.decorView).contains("Northern Lights") }
        tap(main.window.decorView, "Northern Lights")
        settle { main.findViewById<View>(R.id.addToFavourite)?.isShown == true }
        main.findViewById<View>(R.id.addToFavourite)!!.performClick()
        // The toast is the only sign that the add succeeded before the test navigates on.
        settle { ShadowToast.getTextOfLatestToast() == "Added to My List" }
        assertEquals("Added to My List", ShadowToast.getTextOfLatestToast())

        tap(main.binding.drawerMenuList, "My list")
        settle { main.navController.currentDestination?.id == R.id.favoritesScreenFragment && texts(main.window.decorView).contains("Northern Lights") }
        // The list's texts are checked exactly: the section heading, the title, then the year and
        // genre line.
        assertEquals(listOf("Movies", "Northern Lights", "2021 | Drama"), texts(main.findViewById(R.id.favouritesRecyclerView)!!))

        tap(main.binding.drawerMenuList, "Home")
        settle { main.navController.currentDestination?.id == R.id.sectionScreenFragment }
        val rows = main.findViewById<RecyclerView>(R.id.rowsList)!!
        scrollTo(rows, "My list")
        // Reads the text right after the My list heading, which is the row's first card. When the
        // heading is missing, indexOf gives -1 and the list's first text is read instead.
        val afterMyList = { texts(rows).let { it.getOrNull(it.indexOf("My list") + 1) } }
        settle { afterMyList() == "Northern Lights" }
        assertEquals("Northern Lights", afterMyList())
    }
}
