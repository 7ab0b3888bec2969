/*
 * LinearLayoutManager, horizontal and not reversed by default, that passes every child's layout
 * params through scaledLayoutParams. @JvmOverloads gives Java callers the shorter constructors.
 * Horizontal lists set each item's width from the manager's width minus padding and force the
 * height to WRAP_CONTENT. Vertical lists set only the height.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pl.draribex.foapp.app.ResUtils

class ScalingItemsLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false) : LinearLayoutManager(
    context,
    orientation,
    reverseLayout
) {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).scaledLayoutParams()
    }

    override fun generateLayoutParams(
        lp: ViewGroup.LayoutParams
    ): RecyclerView.LayoutParams {
        // The superclass copies the given params, keeping margins when present, before they are
        // scaled.
        return (super.generateLayoutParams(lp)).scaledLayoutParams()
    }

    // Sizes items so that 2.5 of them (4 on tablets) fit into the visible space
    fun RecyclerView.LayoutParams.scaledLayoutParams(): RecyclerView.LayoutParams {
        return apply {
            when (orientation) {
                HORIZONTAL -> {
                    if(ResUtils.isTablet())
                        width = ((this@ScalingItemsLinearLayoutManager.width - paddingStart - paddingEnd) / 4f).toInt()
                    else
                        width = ((this@ScalingItemsLinearLayoutManager.width - paddingStart - paddingEnd) / 2.5f).toInt()
                    // Any height from XML or copied params is replaced here, so horizontal items
                    // always wrap their content vertically.
                    height = RecyclerView.LayoutParams.WRAP_CONTENT
                }
                VERTICAL -> {
                    // For example, height 800 with no padding gives items 320 tall, so 2.5 fit on
                    // screen.
                    height = ((this@ScalingItemsLinearLayoutManager.height - paddingTop - paddingBottom) / 2.5f).toInt()
                }
            }
        }
    }

    override fun generateLayoutParams(
        c: Context,
        attrs: AttributeSet
    ): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(c, attrs).scaledLayoutParams()
    }
}
