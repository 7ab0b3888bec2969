package com.lansano.otpublishers.headless.UI.UIProperty

/** How the banner looks: colours, texts, buttons, links, logo and height ("one_half", ...). */
class BannerUIProperty {
    var backgroundColor: String? = null
    var titleTextProperty = TextProperty()
    var descriptionTextProperty = TextProperty()
    var additionalDescriptionTextProperty = TextProperty()
    var dpdTitleTextProperty = TextProperty()
    var dpdDescriptionTextProperty = TextProperty()
    var textProperty = BannerTextProperty()
    var closeButtonProperty = BannerButtonsProperty()
    var acceptAllButtonProperty = ButtonProperty()
    var rejectAllButtonProperty = ButtonProperty()
    var showPreferencesButtonProperty = ButtonProperty()
    var policyLinkProperty = LinkProperty()
    var vendorListLinkProperty = LinkProperty()
    var logoProperty = LogoProperty()
    var bannerHeight: String? = null
    var isConfigured = true
}
