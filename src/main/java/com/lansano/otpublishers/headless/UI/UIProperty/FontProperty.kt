package com.lansano.otpublishers.headless.UI.UIProperty

/** Font of a text or button: family name, android.graphics.Typeface style and size in sp. */
class FontProperty {
    var fontName: String? = null
    var fontTextStyle: Int = 0
    var textSize: String? = null
}
