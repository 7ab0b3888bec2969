/*
 * GridLayoutManager that sends every child's layout params through scaledLayoutParams, whichever
 * factory creates them. The default, XML-inflated and converted params all end in that call. It
 * sizes each item along the scroll axis from the manager's current size minus padding. Across the
 * scroll axis, defaults stay MATCH_PARENT.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pl.draribex.foapp.app.ResUtils

import timber.log.Timber

class ScalingItemsGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return if (orientation == RecyclerView.HORIZONTAL) {
            // Horizontal defaults fill the height, and their width is replaced by the scaled value
            // below.
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        } else {
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
            .scaledLayoutParams()
    }

    override fun generateLayoutParams(
        c: Context,
        attrs: AttributeSet
    ): RecyclerView.LayoutParams {
        return LayoutParams(c, attrs).scaledLayoutParams()
    }


    // Sizes items so that 2.5 of them (4 on tablets) fit into the visible space
    fun RecyclerView.LayoutParams.scaledLayoutParams(): RecyclerView.LayoutParams {
        // For example, width 1000 with 20 padding on each side gives 960, so 384 per item on
        // phones and 240 on tablets.
        val horizontalSpace: Float = (this@ScalingItemsGridLayoutManager.width - paddingStart - paddingEnd).toFloat()
        Timber.d("scaledLayoutParams horizontalSpace=$horizontalSpace")
        return apply {
            when (orientation) {
                HORIZONTAL -> {
                    if (ResUtils.isTablet())
                        width = (horizontalSpace / 4f).toInt()
                    else {
                        width = (horizontalSpace / 2.5f).toInt()
                    }
                }
                VERTICAL -> {
                    height = ((this@ScalingItemsGridLayoutManager.height - paddingTop - paddingBottom) / 2.5f).toInt()
                }
            }
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        // Both branches call the same constructor name, but the smart cast in the first branch
        // picks the MarginLayoutParams overload, which keeps the margins.
        return when (lp) {
            is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }.scaledLayoutParams()

    }
}
