/*
 * Opens the films catalogue by deeplink, picks a genre from the toolbar's drop-down and checks
 * which films the grid then holds and what the toolbar reads. The categories list must show
 * exactly three entries in this order before the pick.
 */
package pl.draribex.foapp.view.mobile.gui.screen

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import pl.draribex.foapp.AppHostRunner
import pl.draribex.foapp.view.mobile.R
import server.Backend

/** The catalogue's category drop-down in the toolbar (deeplink catalog/films). */
@RunWith(AppHostRunner::class)
class CatalogCategoryScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.startForApp() }
    }

    @After fun stopApp() = stopKoin()

    @Test
    fun pickingDramaNarrowsTheGridToTheDramaFilms() {
        val main = startMain("catalog/films")
        settle { texts(main.binding.toolbar).contains("Genres") }
        tap(main.binding.toolbar, "Genres")
        val categories = main.findViewById<RecyclerView>(R.id.categoriesList)!!
        settle { texts(categories).size == 3 }
        assertEquals(listOf("Comedy", "Drama", "Family"), texts(categories))

        tap(categories, "Drama")
        val rows = main.findViewById<RecyclerView>(R.id.rowsList)!!
        // The rows list is a ConcatAdapter whose last child adapter is the grid, and the rows
        // before it belong to the catalogue's other sections.
        val grid = (rows.adapter as ConcatAdapter).adapters.last()
        settle { grid.itemCount > 0 }
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        settle(0)
        // Only children laid out after the scroll count, and of those only the grid's. With 6
        // items overall and 2 in the grid, that means positions 4 and 5. Each card's first text is
        // its title.
        val shown = (0 until rows.childCount).map(rows::getChildAt)
            .filter { rows.getChildAdapterPosition(it) >= rows.adapter!!.itemCount - grid.itemCount }.map { texts(it).first() }
        assertEquals(setOf("Midnight Ledger", "Northern Lights"), shown.toSet())
        assertEquals(listOf("Films", "Drama"), texts(main.binding.toolbar))
    }
}
