package com.lansano.otpublishers.headless.UI.UIProperty

/** The banner's logo: its URL and spoken label. */
class LogoProperty {
    var url: String? = null
    var ariaLabel: String? = null
}
