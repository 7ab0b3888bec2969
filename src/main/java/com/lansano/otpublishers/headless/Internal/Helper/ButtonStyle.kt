package com.lansano.otpublishers.headless.Internal.Helper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.TextStyler
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty

/**
 * Styles a button of a consent screen: its font and size from the property, and the given
 * background, text and border colours where set.
 */
fun applyButtonStyle(
    button: Button,
    property: ButtonProperty,
    backgroundColor: String?,
    textColor: String?,
    borderColor: String?,
    otConfiguration: OTConfiguration?
) {
    TextStyler.applyFont(button, property.fontProperty, otConfiguration)
    property.fontProperty.textSize?.takeIf { it.isNotEmpty() }?.let { button.textSize = it.toFloat() }
    if (!textColor.isNullOrEmpty()) {
        button.setTextColor(Color.parseColor(textColor))
    }
    if (!backgroundColor.isNullOrEmpty() || !borderColor.isNullOrEmpty()) {
        button.background = GradientDrawable().apply {
            if (!backgroundColor.isNullOrEmpty()) setColor(Color.parseColor(backgroundColor))
            if (!borderColor.isNullOrEmpty()) setStroke(2, Color.parseColor(borderColor))
        }
    }
}
