package pl.draribex.foapp.app

import android.content.res.Configuration
import android.util.TypedValue

object ResUtils {
    /**
     * A tablet is a screen whose smaller side is at least 600dp wide.
     */
    fun isTablet(): Boolean = ResProvider.get().configuration.smallestScreenWidthDp >= 600

    val isTv: Boolean
        get() = ResProvider.get().configuration.uiMode and Configuration.UI_MODE_TYPE_MASK ==
            Configuration.UI_MODE_TYPE_TELEVISION

    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), ResProvider.get().displayMetrics).toInt()
}
