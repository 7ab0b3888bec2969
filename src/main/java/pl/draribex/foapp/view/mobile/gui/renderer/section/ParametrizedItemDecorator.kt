/*
 * Computes per-item offsets for a RecyclerView from six pixel margins: outer margins at the edges
 * of the list and gaps between neighbouring items. getItemOffsets turns the adapter position of a
 * view into a position along the main axis (parentPosition) and a cross-axis index (spanIndex),
 * together with their extents itemCountInSpan and spanCount, for vertical or horizontal grid and
 * linear layout managers. It then places the outer margin on the first or last item of each axis
 * and the between-elements gap elsewhere. Top and left hold only outer margins, so each gap is
 * carried once, by the bottom or right edge.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class ParametrizedItemDecorator(
    val marginTopPx: Int,
    val marginBottomPx: Int,
    val marginStartPx: Int,
    val marginEndPx: Int,
    val marginBetweenElementsVerticalPx: Int,
    val marginBetweenElementsHorizontalPx: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Calculates offsets to be assigned to each item each its own position
     *
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no layout manager or no items, outRect is left as passed in.
        val layoutManager = parent.layoutManager ?: return

        val itemCount = layoutManager.itemCount
        if (itemCount <= 0) {
            return
        }

        val spanCount: Int
        val itemCountInSpan: Int
        val spanIndex: Int
        var parentPosition = parent.getChildAdapterPosition(view)

        // GridLayoutManager extends LinearLayoutManager, so its branch must come first or grids
        // would be laid out as single-column lists.
        when (layoutManager) {
            is GridLayoutManager -> {
                when (layoutManager.orientation) {
                    RecyclerView.VERTICAL -> {
                        spanCount = layoutManager.spanCount
                        // Example: spanCount 3 and position 4 give column 1 and row 1; with 7
                        // items the row count is (7 - 1) / 3 + 1 = 3, so this item gets a bottom
                        // gap and a right gap but no top or left margin.
                        spanIndex = parentPosition % spanCount // column index
                        parentPosition /= spanCount

                        itemCountInSpan = (itemCount - 1) / spanCount + 1
                    }
                    RecyclerView.HORIZONTAL -> {
                        // Here the spans are rows. Example: spanCount 2, 5 items, position 3 gives
                        // column 3 / 2 = 1 of (5 - 1) / 2 + 1 = 3 columns, and row 3 % 2 = 1,
                        // which is the last row, so it gets marginBottomPx.
                        itemCountInSpan = layoutManager.spanCount
                        spanIndex = parentPosition / itemCountInSpan
                        spanCount = (itemCount - 1) / itemCountInSpan + 1

                        parentPosition %= itemCountInSpan
                    }
                    else -> {
                        throw IllegalStateException("Should never happen. orientation: ${layoutManager.orientation}, layoutManager: ${layoutManager::class.java.name}")
                    }
                }
            }
            is LinearLayoutManager -> {
                when (layoutManager.orientation) {
                    RecyclerView.VERTICAL -> {
                        // A vertical list is one column whose rows are the items, so
                        // parentPosition stays the adapter position.
                        itemCountInSpan = layoutManager.itemCount
                        spanIndex = 0
                        spanCount = 1
                    }
                    RecyclerView.HORIZONTAL -> {
                        // A horizontal list is one row with one column per item.
                        spanCount = layoutManager.itemCount
                        spanIndex = parentPosition
                        parentPosition = 0
                        itemCountInSpan = 1
                    }
                    else -> {
                        throw IllegalStateException("Should never happen. orientation: ${layoutManager.orientation}, layoutManager: ${layoutManager::class.java.name}")
                    }
                }
            }
            else -> {
                throw IllegalStateException("Not supported layout manager: ${layoutManager::class.java.name}")
            }
        }

        // Y
        outRect.top = if (parentPosition == 0) marginTopPx else 0
        // The last item along the main axis takes the bottom margin instead of a gap.
        outRect.bottom = if (parentPosition == itemCountInSpan - 1) marginBottomPx else marginBetweenElementsVerticalPx

        // X
        outRect.left = if (spanIndex == 0) marginStartPx else 0
        outRect.right = if (spanIndex == spanCount - 1) marginEndPx else marginBetweenElementsHorizontalPx
    }
}
