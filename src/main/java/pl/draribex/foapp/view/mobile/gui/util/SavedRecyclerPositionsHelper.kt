/*
 * Keeps each section's first visible item position across a rebuild. saveState copies the
 * positions from the adapter's current list into an in-memory Bundle, and restoreState writes them
 * back onto the sections by index. restoreState does nothing until saveState has run.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.os.Bundle
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi

class SavedRecyclerPositionsHelper {

    private var savedState: Bundle? = null

    fun restoreState(sections: List<BaseSectionUi>) {
        val firstVisiblePositions = savedState?.getIntArray(SECTION_POSITIONS)

        firstVisiblePositions?.let {
            sections.forEachIndexed { index, baseSectionUi ->
                val savedPosition =
                    if (index in 0..firstVisiblePositions.size - 1) {
                        firstVisiblePositions[index]
                    } else {
                        0
                    }

                baseSectionUi.firstVisibleItemPosition = savedPosition
            }
        }
    }

    fun saveState(
        adapter: EnumRendererAdapter?
    ) {
        val bundle = Bundle()

        // Items that are not BaseSectionUi store 0 so indices stay aligned; a null adapter stores
        // a null array, which restoreState treats as nothing saved.
        val itemAdapter = adapter?.currentList?.map {
            (it as? BaseSectionUi)?.firstVisibleItemPosition ?: 0
        }?.toTypedArray()

        bundle.putIntArray(SECTION_POSITIONS, itemAdapter?.toIntArray())
        savedState = bundle
    }

    private companion object {
        const val SECTION_POSITIONS = "SECTION_POSITIONS"
    }
}
