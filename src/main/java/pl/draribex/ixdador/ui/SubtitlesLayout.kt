/*
 * Wraps one ExoPlayer SubtitleView in a FrameLayout, exposes it through textOutput, and lets
 * callers size subtitle text as a fraction of the display height in pixels.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.FrameLayout

import com.google.android.exoplayer2.ui.SubtitleView

class SubtitlesLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val subtitleView: SubtitleView = SubtitleView(context, null)

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    val textOutput: SubtitleView
        get() = subtitleView

    init {
        addView(subtitleView)
    }

    fun setupSubtitlesSizeByScreenHeightFraction(fraction: Float) {
        // The height is the default display's heightPixels, so a fraction of 0.05 on a
        // 1080-pixel-tall display gives 54 px text.
        val sizePixels = fraction * getScreenHeight()

        subtitleView.apply {
            setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, sizePixels)
        }
    }
}
