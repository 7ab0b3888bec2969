/*
 * Pads items of a GridLayoutManager with half of a gap on each side, so two padded neighbours
 * together are a full gap apart. Items spanning more than one span get padding only along the main
 * axis, which keeps wide items free of cross-axis insets.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

class SectionWithCatalogDecorator : RecyclerView.ItemDecoration() {

    /**
     * Half of the gap, rounded to whole pixels: a 15 px dimension gives 7.5, which rounds to 8.
     */
    val halfMarginBetweenElementsVerticalPx =
        ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_vertical).times(0.5).roundToInt()
    val halfMarginBetweenElementsHorizontalPx =
        ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_vertical).times(0.5).roundToInt()

    /**
     * Calculates offsets to be assigned to each item each its own position
     *
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return

        val itemCount = layoutManager.itemCount
        if (itemCount <= 0) {
            return
        }

        val parentPosition = parent.getChildAdapterPosition(view)

        // Only grids are accepted, because span sizes come from the grid's spanSizeLookup.
        if (layoutManager !is GridLayoutManager) {
            throw IllegalStateException("Not supported layout manager: ${layoutManager::class.java.name}")
        }

        val itemSpan = layoutManager.spanSizeLookup.getSpanSize(parentPosition)
        val applyHorizontalPadding: Boolean
        val applyVerticalPadding: Boolean
        when (layoutManager.orientation) {
            RecyclerView.VERTICAL -> {
                applyVerticalPadding = true
                // In a vertical grid, an item of span 2 or more gets top and bottom padding but no
                // left or right padding.
                applyHorizontalPadding = itemSpan == 1
            }
            RecyclerView.HORIZONTAL -> {
                applyVerticalPadding = itemSpan == 1
                applyHorizontalPadding = true
            }
            else -> {
                throw IllegalStateException("Should never happen. orientation: ${layoutManager.orientation}, layoutManager: ${layoutManager::class.java.name}")
            }
        }

        // When a flag is false, that side of outRect stays as RecyclerView passed it in.
        if (applyVerticalPadding) {
            // Y
            outRect.bottom = halfMarginBetweenElementsVerticalPx
            outRect.top = halfMarginBetweenElementsVerticalPx
        }
        if (applyHorizontalPadding) {
            // X
            outRect.right = halfMarginBetweenElementsHorizontalPx
            outRect.left = halfMarginBetweenElementsHorizontalPx
        }
    }
}
