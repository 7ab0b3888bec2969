package com.lansano.otpublishers.headless.UI.UIProperty

/** Style the mobile configuration gives all of the banner's links. */
class BannerFooterProperty {
    var linkTextColor: String? = null
}
