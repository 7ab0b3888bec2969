package com.lansano.otpublishers.headless.UI.Helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Event.InternalEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.UIProperty.BannerFooterProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import org.json.JSONObject

/** Inflates, fills and styles the views of the consent screens, and hands on their events. */
class TextStyler {

    /** Inflates the layout, in the SDK's own theme where the app chose it. */
    fun getOTView(context: Context, inflater: LayoutInflater, container: ViewGroup?, layoutId: Int): View {
        val theme = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE
        ).getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
        val themed = if ("OT_SDK_UI_THEME" == theme) {
            inflater.cloneInContext(ContextThemeWrapper(context, R.style.OTSDKTheme))
        } else {
            inflater
        }
        return themed.inflate(layoutId, container, false)
    }

    fun sendEvent(event: InternalEvent, eventListener: EventListener?) {
        eventListener?.onEvent(event)
    }

    /** Shows the text, which the consent data may give as HTML. */
    fun renderText(context: Context, textView: TextView, text: String?) {
        textView.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        /** "dark" when the app runs in night mode, else "light". */
        @JvmStatic
        fun getThemeMode(context: Context, otConfiguration: OTConfiguration?): String {
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return if (night == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
        }

        /** Logs which data a screen is built from. */
        @JvmStatic
        fun processJson(json: JSONObject, isBanner: Boolean) {
            OTLogger.log(Log.DEBUG, "OneTrust", (if (isBanner) "Banner" else "Screen") + " data keys: " + json.names())
        }

        /** Applies the font family and style of the property. */
        @JvmStatic
        fun applyFont(textView: TextView, fontProperty: FontProperty, otConfiguration: OTConfiguration?) {
            val family = fontProperty.fontName?.takeIf { it.isNotEmpty() }?.let { Typeface.create(it, Typeface.NORMAL) }
            textView.setTypeface(family ?: textView.typeface, fontProperty.fontTextStyle)
        }

        /** Applies the colour the mobile configuration gives all links. */
        @JvmStatic
        fun applyFooter(textView: TextView, footerProperty: BannerFooterProperty) {
            footerProperty.linkTextColor?.takeIf { it.isNotEmpty() }?.let { textView.setTextColor(Color.parseColor(it)) }
        }
    }
}
