package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.content.Context
import android.graphics.Typeface
import com.lansano.otpublishers.headless.Internal.Helper.optStringOrNull
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.BannerFooterProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import org.json.JSONObject

/**
 * The mobile UI configuration of the consent data ("MobileData": {"bannerTheme": {...},
 * "common": {"linkTextColor"}, "light" | "dark": {theme}}), and the readers of its parts.
 */
internal class BannerMobileData(private val context: Context) {

    /** The mobile UI configuration; null when the consent data has none. */
    fun a(): JSONObject? = OTPublishersHeadlessSDK(context).domainInfo.optJSONObject("MobileData")

    /** The style all banner links share. */
    fun b(): BannerFooterProperty = BannerFooterProperty().apply {
        linkTextColor = a()?.optJSONObject("common")?.optStringOrNull("linkTextColor")
    }

    /** A button: {"backgroundColor", "textColor", "borderColor", "fontSize", "fontStyle"}. */
    fun a(json: JSONObject): ButtonProperty = ButtonProperty().apply {
        backgroundColor = json.optStringOrNull("backgroundColor")
        textColor = json.optStringOrNull("textColor")
        borderColor = json.optStringOrNull("borderColor")
        fontProperty.textSize = json.optStringOrNull("fontSize")
        fontProperty.fontTextStyle = json.optInt("fontStyle", Typeface.NORMAL)
    }

    /** A link: {"text", "textColor", "color", "url"}. */
    fun c(json: JSONObject): LinkProperty = LinkProperty().apply {
        linkTextProperty.text = json.optStringOrNull("text")
        linkTextProperty.textColor = json.optStringOrNull("textColor")
        linkColor = json.optStringOrNull("color")
        link = json.optStringOrNull("url")
    }

    /** A text: {"textColor", "fontSize", "fontStyle", "show"}. */
    fun e(json: JSONObject): TextProperty = TextProperty().apply {
        textColor = json.optStringOrNull("textColor")
        show = json.optBoolean("show", true)
        fontProperty.textSize = json.optStringOrNull("fontSize")
        fontProperty.fontTextStyle = json.optInt("fontStyle", Typeface.NORMAL)
    }
}
