/*
 * Two helpers guard the consent screens. The first reports whether a context is present and logs
 * an error naming the step it skips when there is none. The second sets a view's layout direction
 * from the context's first configured locale, and logs at debug level and returns when the context
 * or the view is missing.
 */
package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.text.TextUtilsCompat
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.util.Locale

/** Checks and preparation the consent screens share. */
object MobileDataUtils {

    /** True with a context; without one it logs which step was skipped. */
    @JvmStatic
    fun isContextAvailable(context: Context?, step: String): Boolean {
        if (context == null) {
            OTLogger.log(Log.ERROR, "OneTrust", "Context is null, skipping $step")
        }
        return context != null
    }

    /** Lays the screen out in the direction of the app's language. */
    @JvmStatic
    fun prepareView(screen: String, context: Context?, view: View?) {
        if (context == null || view == null) {
            OTLogger.log(Log.DEBUG, screen, "view not prepared: no context or view")
            return
        }
        // Falls back to the JVM default locale when index 0 of the configuration's locale list
        // yields null.
        val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
        view.layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale)
    }
}
