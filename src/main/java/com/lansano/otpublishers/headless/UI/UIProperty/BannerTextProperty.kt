package com.lansano.otpublishers.headless.UI.UIProperty

/** The banner's texts as the consent data gives them, and where the banner sits. */
class BannerTextProperty {
    var title: String? = null
    var noticeText: String? = null
    var additionalDescription: String? = null
    var logo: String? = null
    var position: String? = null
}
