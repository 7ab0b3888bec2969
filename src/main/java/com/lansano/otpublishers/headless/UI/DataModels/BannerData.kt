package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.BannerFooterProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty

/** What the banner shows: the texts, flags and colours of the consent data, and its UI properties. */
data class BannerData(
    val moreInfoText: String,
    val acceptAllText: String?,
    val showRejectAllButton: Boolean,
    val rejectAllText: String,
    val settingsButtonDisplayLink: Boolean,
    val mpButtonColor: String?,
    val mpButtonTextColor: String?,
    val textColor: String?,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val backgroundColor: String?,
    val linksTextColor: String?,
    val showAcceptButton: Boolean,
    val showCookieSettings: Boolean,
    val additionalDescPlacement: String,
    val isIabEnabled: Boolean,
    val iabType: String?,
    val dpdTitle: String,
    val dpdDescription: String,
    val bannerUIProperty: BannerUIProperty,
    val footerProperty: BannerFooterProperty
) {
    /** Whether the cookie settings show as a button (type 1) or as a link (type 0). */
    fun shouldShowSettings(type: Int): Boolean =
        showCookieSettings && settingsButtonDisplayLink == (type == 0)
}
