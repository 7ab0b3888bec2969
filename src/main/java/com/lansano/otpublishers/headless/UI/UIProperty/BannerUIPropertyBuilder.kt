package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Helper.optStringOrNull
import com.lansano.otpublishers.headless.UI.mobiledatautils.BannerMobileData

/**
 * The banner configured for a theme mode ("light" or "dark"): the "bannerTheme" of that mode in
 * the mobile UI configuration, {"backgroundColor", "bannerHeight", "acceptAll", "rejectAll",
 * "showPreferences"}.
 */
internal class BannerUIPropertyBuilder(private val context: Context, private val themeMode: String) {

    /** Null when nothing is configured for the theme mode. */
    fun build(): BannerUIProperty? {
        val mobileData = BannerMobileData(context)
        val theme = mobileData.a()?.optJSONObject(themeMode)?.optJSONObject("bannerTheme") ?: return null
        return BannerUIProperty().apply {
            backgroundColor = theme.optStringOrNull("backgroundColor")
            bannerHeight = theme.optStringOrNull("bannerHeight")
            theme.optJSONObject("acceptAll")?.let { acceptAllButtonProperty = mobileData.a(it) }
            theme.optJSONObject("rejectAll")?.let { rejectAllButtonProperty = mobileData.a(it) }
            theme.optJSONObject("showPreferences")?.let { showPreferencesButtonProperty = mobileData.a(it) }
        }
    }
}
