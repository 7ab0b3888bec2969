/*
 * Adds a vertical gap, sized by a dimension resource, above every RecyclerView item after the
 * first.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class VerticalItemDecorator(@DimenRes val dimensionId: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0, and NO_POSITION (-1) for views without an adapter position, get no top
        // offset.
        outRect.top = if (parent.getChildAdapterPosition(view) > 0) {
            view.resources.getDimensionPixelSize(dimensionId)
        } else {
            0
        }
    }
}
