/*
 * Reads the system Resources configuration and display metrics to tell a TV from a tablet and to
 * convert dp to pixels, with no context passed in.
 */
package pl.draribex.foapp.app

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Screen facts read from the system resources, so no context has to be handed in.
 */
object ResUtils {

    val isTv: Boolean
        get() = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_TYPE_MASK ==
            Configuration.UI_MODE_TYPE_TELEVISION

    /**
     * A smallest width of 600dp or more counts as a tablet.
     */
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /**
     * Truncates toward zero: 3dp at density 2.625 is 7.875, returned as 7.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
