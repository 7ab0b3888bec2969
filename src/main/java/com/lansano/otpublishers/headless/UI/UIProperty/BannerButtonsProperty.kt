package com.lansano.otpublishers.headless.UI.UIProperty

/** The banner's close button: its colour, text and button style. */
class BannerButtonsProperty {
    var closeButtonColor: String? = null
    var closeButtonText: String? = null
    var buttonProperty: ButtonProperty = ButtonProperty()
}
