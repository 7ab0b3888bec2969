package com.lansano.otpublishers.headless.UI.UIProperty

/** A link of the banner (privacy policy, vendor list): its text, colour, URL and spoken label. */
class LinkProperty {
    var linkTextProperty: TextProperty = TextProperty()
    var linkColor: String? = null
    var link: String? = null
    var ariaLabel: String? = null
}
