package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** A text of a consent screen and its style; show says whether the configuration shows it. */
class TextProperty {
    var text: String? = null
    var textColor: String? = null
    var visibility: Int = View.VISIBLE
    var show: Boolean = true
    var fontProperty: FontProperty = FontProperty()

    fun shouldShow(): Boolean = show
}
