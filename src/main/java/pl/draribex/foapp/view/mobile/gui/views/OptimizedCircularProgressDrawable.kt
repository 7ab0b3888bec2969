/*
 * Circular progress drawable that postpones its animation by 300 ms after being made visible and
 * cancels that pending start when hidden. Lazily loaded shared stroke width, radius and accent
 * color filter values sit alongside it.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

/**
 * [CircularProgressDrawable] that delays starting its animation after becoming visible.
 */
class OptimizedCircularProgressDrawable(context: Context) : CircularProgressDrawable(context) {
    private val handler = Handler(context.mainLooper)
    private val startRunnable = Runnable {
        this@OptimizedCircularProgressDrawable.start()
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // super.setVisible runs afterwards, so isVisible here still holds the previous state, and
        // repeated calls with the same visibility and no restart post nothing.
        if (isVisible != visible || restart) {
            if (visible) {
                // If the drawable is hidden within 300 ms, removeCallbacks drops this post, so a
                // brief show never starts spinning.
                handler.postDelayed(startRunnable, DEFAULT_DELAY)
            } else {
                handler.removeCallbacks(startRunnable)
                this@OptimizedCircularProgressDrawable.stop()
            }
        }
        return super.setVisible(visible, restart)
    }

    companion object {
        private const val DEFAULT_DELAY = 300L
    }
}

val defaultStrokeWidth by lazy {
    ResProvider.app.resources.getDimension(R.dimen.circular_progress_drawable_stroke_width)
}

val defaultRadius by lazy {
    ResProvider.app.resources.getDimension(R.dimen.circular_progress_drawable_radius)
}

/**
 * SRC_IN tints the drawn pixels with colorAccent, which is read once on first access.
 */
val defaultColorFilter by lazy {
    PorterDuffColorFilter(
        ResProvider.app.resources.getColor(R.color.colorAccent, null),
        PorterDuff.Mode.SRC_IN
    )
}
