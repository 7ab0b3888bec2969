/*
 * Gives items of a two-column vertical grid a small inner gap. Each item gets an offset only on
 * the side that faces the other column, so the outer edges of the grid get none.
 */
package pl.draribex.foapp.view.mobile.gui.views.rv_decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.R

internal class VerticalGridListItemDecorator(
  listItemHorizontalMargin: Int
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // The layout position is RecyclerView.NO_POSITION (-1) when it is not yet known. In Kotlin, -1
    // % 2 is -1, so that case falls to the else branch and pads both sides.
    val pos = parent.getChildLayoutPosition(view)

    // Even items sit in the left column, odd items in the right one
    when (pos % 2) {
      0 -> outRect.right = view.resources.getDimensionPixelSize(R.dimen.spacingXXSmall)
      1 -> outRect.left = view.resources.getDimensionPixelSize(R.dimen.spacingXXSmall)
      else -> {
        outRect.left = view.resources.getDimensionPixelSize(R.dimen.spacingXXSmall)
        outRect.right = view.resources.getDimensionPixelSize(R.dimen.spacingXXSmall)
      }
    }
  }
}
