/*
 * Acts as a lifecycle Observer that does one of two things, chosen by the classId passed to the
 * constructor: it renders the consent banner from a BannerData value, or it forwards an error to a
 * catalog screen. With classId 0 it casts the target to BannerFragment and binds every banner
 * control to handleOTPublishersAction or onPolicyClick. It then styles layout, colors, texts, the
 * close control, the additional description and the logo from the message's uiProperty and
 * footerProperty, often falling back to fields of the view model's current mutableDataModel value.
 * Banner rendering normally ends with applyButtonProperties. The offline-logo path returns early
 * after making that call itself. Any other classId hands the value, cast to Throwable, to
 * showGeneralError.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.SplitSharedPreferences
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.DataModels.BannerData
import com.lansano.otpublishers.headless.UI.extensions.LabeledClickDelegate
import com.lansano.otpublishers.headless.Internal.Helper.InternalHelper
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenFragment
import java.net.URL

/**
 * The target and classId must agree. classId 0 needs a BannerFragment observing BannerData, and
 * any other classId needs a CatalogScreenFragment observing Throwable values. Otherwise the casts
 * in onChanged throw ClassCastException.
 */
class FragmentObserver(private val target: Fragment, private val classId: Int) : Observer<Any> {
    /**
     * Runs on every emitted value, so all listeners and styling are applied again each time.
     * setOnClickListener keeps one listener per view, so re-registering replaces the earlier
     * listener instead of stacking another one.
     */
    override fun onChanged(value: Any) {
        when (classId) {
            0 -> {
                val fragment = target as BannerFragment
                val message = value as BannerData

                val uiProperty = message.uiProperty
                val footerProperty = message.footerProperty
                // The binding is captured here for setup, but the click lambdas read
                // fragment.binding again when the click happens and pass that view to the handler.
                val query = fragment.binding

                // button click listeners
                query.allowAllButton.setOnClickListener {
                    // Each handler call pairs an action code from Constants with the view that was
                    // tapped, so one dispatcher in the fragment serves every button.
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_ACCEPT_ALL,
                            fragment.binding.allowAllButton)
                }

                query.rejectAllButton.setOnClickListener {
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_REJECT_ALL,
                            fragment.binding.rejectAllButton)
                }

                query.preferencesButton.setOnClickListener {
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_SHOW_PREFERENCES,
                            fragment.binding.preferencesButton)
                }

                query.vendorListLinkText.setOnClickListener {
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_SHOW_VENDORS_LIST,
                            fragment.binding.vendorListLinkText)
                }

                query.moreOptionsButton.setOnClickListener {
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_MORE_INFO,
                            fragment.binding.moreOptionsButton)
                }

                query.policyLinkText.setOnClickListener {
                    // The policy URL is taken from this message's uiProperty when the listener is
                    // set. It is resolved through getPolicyURL only when the link is tapped.
                    fragment.onPolicyClick(
                            fragment.viewModel.getPolicyURL(uiProperty.policyLinkProperty.url))
                }

                // The icon, the banner image, the text and the button all send the same close
                // action. Whichever close control ends up visible reaches the same handler.
                query.closeIcon.setOnClickListener {
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_CLOSE,
                            fragment.binding.closeIcon)
                }

                query.closeBanner.setOnClickListener {
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_CLOSE,
                            fragment.binding.closeBanner)
                }

                query.closeBannerText.setOnClickListener {
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_CLOSE,
                            fragment.binding.closeBannerText)
                }

                query.closeButton.setOnClickListener {
                    fragment.handleOTPublishersAction(Constants.OT_ACTION_CLOSE,
                            fragment.binding.closeButton)
                }

                with(uiProperty) {
                    // In the one_third layout the buttons container spans the full width at
                    // wrap-content height. It is pinned below smallBannerTopLayout and above
                    // buttonsLayout.
                    if ("one_third" == layout) {
                        val binding = fragment.binding
                        val params = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.addRule(RelativeLayout.ABOVE, binding.buttonsLayout.id)
                        params.addRule(RelativeLayout.BELOW, binding.smallBannerTopLayout.id)
                        // The bottom padding of the buttons layout is ot_button_layout_padding in
                        // landscape and ot_margin_very_small otherwise. Left and right padding are
                        // both ot_margin_text, and the top padding is 0.
                        val buttonMarginAroundParentLayout = fragment.resources.getDimensionPixelSize(
                                if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                                    R.dimen.ot_button_layout_padding
                                else R.dimen.ot_margin_very_small
                        )
                        val marginText = fragment.resources.getDimensionPixelSize(R.dimen.ot_margin_text)
                        binding.buttonsLayout.setPadding(marginText, 0, marginText, buttonMarginAroundParentLayout)
                        binding.buttonsContainer.layoutParams = params
                    }
                    // This reads the layout from the view model's current value, not from the
                    // message. A null value or any layout other than one_third hides the small top
                    // layout.
                    fragment.binding.smallBannerTopLayout.visibility = if ("one_third" == fragment.viewModel.mutableDataModel.value?.uiProperty?.layout) View.VISIBLE else View.GONE

                    if ("one_third" == layout) {
                        val binding = fragment.binding

                        binding.closeIcon.apply {
                            // The tint prefers the close button's textColor and falls back to the
                            // model's general textColor through ifNullOrEmpty. The result goes
                            // straight to Color.parseColor, which throws IllegalArgumentException
                            // for a string it cannot parse.
                            setColorFilter(
                                    Color.parseColor(fragment.viewModel.mutableDataModel.value?.uiProperty?.closeButtonProperty?.textColor.ifNullOrEmpty {
                                        fragment.viewModel.mutableDataModel.value?.textColor
                                    })
                            )
                            visibility = View.VISIBLE
                            // The small close icon always becomes visible in one_third, whatever
                            // the close button's enabled flag says. Its content description comes
                            // from the message's closeButtonProperty.
                            contentDescription = closeButtonProperty.contentDescription
                        }
                        binding.smallSummaryTitle.run {
                            // Only an exact View.VISIBLE value in the property shows the small
                            // title. INVISIBLE or any other value collapses it to GONE.
                            visibility = if (summaryTitleTextProperty.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                            // Title views pass true and description views pass false as the third
                            // argument. The color argument is the property's textColor, falling
                            // back to the model's textColor.
                            updateTextPropertyWithInheritedValue(
                                    summaryTitleTextProperty,
                                    fragment.viewModel.mutableDataModel.value?.uiProperty?.summaryTitleTextProperty?.textColor.ifNullOrEmpty {
                                        fragment.viewModel.mutableDataModel.value?.textColor
                                    },
                                    true,
                                    fragment.otConfiguration
                            )
                            // The text itself is set after styling, from the property's
                            // fallbackText.
                            updateTextPropertyFallbackText(summaryTitleTextProperty.fallbackText)
                        }
                    }

                }

                uiProperty.run {
                    // Set summary details text, alert notice text, privacy links, etc
                    fragment.binding.run {
                        // The full top layout is the inverse of smallBannerTopLayout: it is hidden
                        // only when the model's current layout is one_third.
                        bannerTopLayout.visibility = if ("one_third" == fragment.viewModel.mutableDataModel.value?.uiProperty?.layout) View.GONE else View.VISIBLE
                        // banner background color
                        fragment.viewModel.mutableDataModel.value?.uiProperty?.backgroundColor.ifNullOrEmpty {
                            fragment.viewModel.mutableDataModel.value?.bannerBackgroundColor
                        }?.let { if (it.isNotEmpty()) bannerBackground.setBackgroundColor(Color.parseColor(it)) }

                        // tint the close banner icon
                        val closeBannerColor =
                            fragment.viewModel.mutableDataModel.value?.uiProperty?.closeButtonProperty?.textColor.ifNullOrEmpty {
                                fragment.viewModel.mutableDataModel.value?.textColor
                            }
                        // The close banner drawable is tinted only when a color string exists, so
                        // parseColor never sees a null or empty value here.
                        if (!StringUtils.isNullOrEmpty(closeBannerColor)) {
                            closeBanner.drawable.setTint(Color.parseColor(closeBannerColor))
                        }

                        // set alert notice text
                        if (InternalHelper.isTextVisible(summaryDescriptionTextProperty)) {
                            // The fallback text is set only when isTextVisible approves the
                            // property; otherwise the view is hidden. The styling call for
                            // alertNoticeText further down still runs in both cases.
                            alertNoticeText.updateTextPropertyFallbackText(summaryDescriptionTextProperty.fallbackText)
                        } else {
                            alertNoticeText.visibility = View.GONE
                        }

                        policyLinkText.run {
                            // enabled is converted with toBoolean, so only a case-insensitive
                            // "true" shows the link. The text set here may be restyled by the
                            // updateTextProperty call for policyLinkText below.
                            visibility = if (message.uiProperty.policyLinkProperty.enabled.toBoolean()) View.VISIBLE else View.GONE
                            text = policyLinkProperty.linkTextProperty.fallbackText
                        }

                        // set summary title text
                        summaryTitle.run {
                            updateTextPropertyWithInheritedValue(
                                    summaryTitleTextProperty,
                                    fragment.viewModel.mutableDataModel.value?.uiProperty?.summaryTitleTextProperty?.textColor.ifNullOrEmpty {
                                        fragment.viewModel.mutableDataModel.value?.textColor
                                    },
                                    true,
                                    fragment.otConfiguration
                            )

                            // In one_third the main title is hidden because the small title shows
                            // the same property. In other layouts the property's visibility
                            // integer is assigned as is, so INVISIBLE stays INVISIBLE here.
                            if ("one_third" == uiProperty.layout) {
                                visibility = View.GONE
                            } else {
                                visibility = summaryTitleTextProperty.visibility
                                updateTextPropertyFallbackText(summaryTitleTextProperty.fallbackText)
                            }
                        }

                        // set IAB Title
                        iabTitle.run {
                            updateTextPropertyWithInheritedValue(
                                    iabTitleTextProperty,
                                    fragment.viewModel.mutableDataModel.value?.uiProperty?.iabTitleTextProperty?.textColor.ifNullOrEmpty {
                                        fragment.viewModel.mutableDataModel.value?.textColor
                                    },
                                    true,
                                    fragment.otConfiguration
                            )

                            // The IAB title is shown only when isIabVisible is true and optOutText
                            // is non-empty. Its text is the message's optOutText, not the title
                            // property's fallback text.
                            visibility = if (message.isIabVisible() && message.optOutText.isNotEmpty()) View.VISIBLE else View.GONE
                            updateTextPropertyFallbackText(message.optOutText)
                        }

                        // set summary description text for the UI
                        alertNoticeText.updateTextPropertyWithInheritedValue(
                                summaryDescriptionTextProperty,
                                fragment.viewModel.mutableDataModel.value?.uiProperty?.summaryDescriptionTextProperty?.textColor.ifNullOrEmpty {
                                    fragment.viewModel.mutableDataModel.value?.textColor
                                }, false, fragment.otConfiguration
                        )

                        // Set iab title description
                        iabTitleDescription.run {
                            updateTextPropertyWithInheritedValue(
                                    iabTitleDescriptionTextProperty,
                                    fragment.viewModel.mutableDataModel.value?.uiProperty?.iabTitleDescriptionTextProperty?.textColor.ifNullOrEmpty {
                                        fragment.viewModel.mutableDataModel.value?.textColor
                                    },
                                    false,
                                    fragment.otConfiguration
                            )

                            // The IAB description's visibility depends on isIabVisible alone, even
                            // if the text below resolves to empty.
                            visibility = if (message.isIabVisible()) View.VISIBLE else View.GONE
                            // The text is derived from the model's description. If the description
                            // matches a tag pattern, meaning '<', one or more non-'>' characters,
                            // then '>', anywhere and across lines because of DOT_MATCHES_ALL, each
                            // literal "\/" becomes "/". That result goes to getDescriptionFor only
                            // if it starts with '[' or ends with ']', and is used as is otherwise.
                            // For example, "a<b>c\/d" becomes "a<b>c/d" and is shown unchanged. A
                            // description without a tag goes straight to getDescriptionFor. A null
                            // model, a null description or a null lookup result all yield "".
                            text =
                                    (fragment.viewModel.mutableDataModel.value?.description?.run {
                                        val descriptionRegex =
                                            ".*\\<[^>]+>.*".toRegex(RegexOption.DOT_MATCHES_ALL)
                                        if (descriptionRegex.matches(fragment.viewModel.mutableDataModel.value?.description ?: "")) {
                                            fragment.viewModel.mutableDataModel.value?.description!!.replace(
                                                "\\/",
                                                "/"
                                            )
                                                .let {
                                                    if (it.startsWith("[") || it.endsWith("]")) {
                                                        fragment.viewModel.mutableDataModel.value?.getDescriptionFor(
                                                            it
                                                        )
                                                    } else {
                                                        it
                                                    }
                                                }
                                        } else {
                                            fragment.viewModel.mutableDataModel.value?.getDescriptionFor(
                                                this
                                            )
                                        }
                                    }) ?: ""
                        }

                        // set vendor list link text
                        vendorListLinkText.run {
                            // After updateTextProperty styles the view, its text and visibility
                            // are taken from the link property's fallbackText and visibility. Only
                            // an exact View.VISIBLE shows it.
                            val vlProperty = vendorListLinkProperty.linkTextProperty
                            updateTextProperty(
                                    vendorListLinkProperty,
                                    footerProperty,
                                    message,
                                    fragment.otConfiguration
                            )
                            text = vlProperty.fallbackText
                            visibility = if (vlProperty.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        }

                        // set banner policy link text
                        policyLinkText.run {
                            // The policy link is styled with the footer and the whole message. Its
                            // visibility is still the one set from policyLinkProperty.enabled
                            // above.
                            updateTextProperty(
                                    policyLinkProperty,
                                    footerProperty,
                                    message,
                                    fragment.otConfiguration
                            )

                            // policyLinkProperty.label is handed to LabeledClickDelegate as the
                            // view's accessibility delegate. The visible text stays the fallback
                            // text set earlier.
                            val text: String = policyLinkProperty.label
                            ViewCompat.setAccessibilityDelegate(this, LabeledClickDelegate(text))
                        }

                        // set close banner button, text or icon
                        val cbButton = closeButtonProperty

                        // A close property whose enabled is not "true" hides only the closeBanner
                        // icon. closeButton and closeBannerText are not touched in that case and
                        // keep their current state.
                        if (!cbButton.enabled.toBoolean()) {
                            closeBanner.visibility = View.GONE
                        } else {
                            // The text form of the close control is chosen only when buttonVisible
                            // is "true" and the button text is non-empty. Otherwise the
                            // closeBanner icon is shown with the property's content description.
                            val buttonVisible = cbButton.buttonVisible.toBoolean()
                                    && !cbButton.buttonProperty.text
                                    .isNullOrEmpty()
                            if (buttonVisible) {
                                val settingsButton = fragment.binding.closeButton
                                val closeButton = cbButton.buttonProperty
                                // Setting close button text and style
                                with(settingsButton) {
                                    // buttonProperty.enabled chooses the form. "true" shows
                                    // closeButton styled as a button, and any other value shows
                                    // closeBannerText as plain text. In this branch exactly one of
                                    // the two is made visible.
                                    if (closeButton.enabled.toBoolean()) {
                                        text = cbButton.buttonProperty.text
                                        visibility = View.VISIBLE
                                        // The button color falls back from the button's own
                                        // buttonColor to the model's closeButtonColor. The text
                                        // color falls back from the button's textColor to
                                        // fallbackTextColor, then to closeButtonFallbackText.
                                        var buttonColor =
                                            fragment.viewModel.mutableDataModel.value?.uiProperty?.closeButtonProperty?.buttonProperty?.buttonColor
                                        if (buttonColor.isNullOrEmpty()) {
                                            buttonColor =
                                                    fragment.viewModel.mutableDataModel.value?.closeButtonColor
                                        }
                                        var buttonTextColor =
                                            fragment.viewModel.mutableDataModel.value?.uiProperty?.closeButtonProperty?.buttonProperty?.textColor
                                        if (buttonTextColor.isNullOrEmpty()) {
                                            buttonTextColor =
                                                    fragment.viewModel.mutableDataModel.value?.uiProperty?.closeButtonProperty?.fallbackTextColor
                                                            .ifNullOrEmpty {
                                                                fragment.viewModel.mutableDataModel.value?.closeButtonFallbackText
                                                            }
                                        }
                                        // The resolved colors, the button property and its style
                                        // are handed to InternalHelper.applyButtonStyle together
                                        // with the fragment's otConfiguration.
                                        InternalHelper.applyButtonStyle(
                                            settingsButton,
                                            closeButton,
                                            buttonColor,
                                            buttonTextColor,
                                            closeButton.style,
                                            fragment.otConfiguration
                                        )
                                    }
                                }

                                // Setting close text
                                val buttonPropertyBanner =
                                    fragment.binding.closeBannerText
                                val checkConfig =
                                    cbButton.buttonProperty
                                with(buttonPropertyBanner) {
                                    if (!checkConfig.enabled.toBoolean()) {
                                        text = cbButton.buttonProperty.text
                                        // The text color prefers the model's footer textColor,
                                        // then the close button's fallbackTextColor, then the
                                        // model's general textColor. If none is set, the view
                                        // keeps its current color.
                                        val closeTextColor =
                                            fragment.viewModel.mutableDataModel.value?.footerProperty?.textColor
                                                        .ifNullOrEmpty {
                                                            fragment.viewModel.mutableDataModel.value?.uiProperty?.closeButtonProperty?.fallbackTextColor
                                                                    .ifNullOrEmpty { fragment.viewModel.mutableDataModel.value?.textColor }
                                                        }
                                        if (!closeTextColor.isNullOrEmpty()) setTextColor(
                                            Color.parseColor(closeTextColor)
                                        )
                                        visibility = View.VISIBLE
                                        // Footer styling runs after setTextColor on the close text
                                        // view.
                                        updateWithFooterProperty(footerProperty)
                                    }
                                }
                            } else {
                                closeBanner.run {
                                    // The icon path makes closeBanner visible here, while the
                                    // disabled path above hides it. Its content description
                                    // matches the one on the small close icon.
                                    visibility = View.VISIBLE
                                    contentDescription = cbButton.contentDescription
                                }
                            }
                        }

                        // set Additional Description
                        val additionalDesc = additionalDescriptionProperty
                        // The fallback logo URL from the view model is passed where the other
                        // inherited-value calls pass a fallback text color.
                        val config = fragment.viewModel.getFallbackLogoUrl()

                        // All three placements are styled the same way, but at most one of them is
                        // made visible below.
                        listOf(
                            bannerAdditionalDescAfterTitle,
                            bannerAdditionalDescAfterDesc,
                            bannerAdditionalDescAfterDpd
                        )
                            .forEach {
                                it.updateTextPropertyWithInheritedValue(
                                    additionalDesc,
                                    config,
                                    false,
                                    fragment.otConfiguration
                                )
                            }

                        // descriptionPosition selects the placement: AfterTitle, AfterDescription
                        // or AfterDPD. Any other value, or a property that fails isTextVisible,
                        // leaves the visibility of all three views unchanged.
                        val descPosition = message.descriptionPosition
                        val descProperty = additionalDescriptionProperty
                        val fallbackText = descProperty.fallbackText
                        if (InternalHelper.isTextVisible(descProperty)) {
                            when (descPosition) {
                                "AfterTitle" -> bannerAdditionalDescAfterTitle
                                "AfterDescription" -> bannerAdditionalDescAfterDesc
                                "AfterDPD" -> bannerAdditionalDescAfterDpd
                                else -> null
                            }?.let {
                                it.visibility = View.VISIBLE
                                it.updateTextPropertyFallbackText(fallbackText)
                            }
                        }
                        // Load the banner logo, with the default drawable as placeholder
                        with(fragment.binding.bannerLogo) {
                            // The outer visibility uses the model's current layout, and the nested
                            // check uses the message's layout. Both hide the logo only in
                            // one_third.
                            visibility = if ("one_third" == fragment.viewModel.mutableDataModel.value?.uiProperty?.layout) View.GONE else View.VISIBLE

                            if ("one_third" != uiProperty.layout) {
                                val logoProperty = uiProperty.logoProperty

                                // A disabled logo skips all loading, collapses to wrap-content
                                // height and is set to GONE.
                                if (logoProperty.enabled()) {
                                    // Resize the logo ImageView when required
                                    if (InternalHelper.shouldResizeLogo(context)) {
                                        val desiredHeight =
                                            resources.getDimensionPixelSize(R.dimen.ot_image_height)
                                        layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            desiredHeight
                                        ).apply {
                                            gravity = Gravity.START
                                            val margin = resources.getDimensionPixelSize(R.dimen.ot_logo_margin)
                                            setMargins(0, margin, margin, 0)
                                        }

                                        maxWidth =
                                            resources.getDimensionPixelSize(R.dimen.ot_image_width)
                                        maxHeight =
                                            resources.getDimensionPixelSize(R.dimen.ot_image_height)
                                    }

                                    // With OTT_LOAD_OFFLINE_DATA set, only the configured
                                    // bannerLogo drawable is used and nothing is downloaded. If no
                                    // drawable is configured, the placeholder state stays. Each
                                    // otPreferences call builds a fresh preferences object.
                                    if (otPreferences(context).getBoolean("OTT_LOAD_OFFLINE_DATA", false)) {
                                        if (fragment.otConfiguration?.bannerLogo != null) {
                                            setImageDrawable(fragment.otConfiguration!!.bannerLogo)
                                        }
                                    } else {
                                        if (otPreferences(context).getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false)) {
                                            // The device counts as connected when an active
                                            // network exists and reports itself as connected or
                                            // connecting.
                                            val activeNetworkInfo: NetworkInfo? =
                                                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                                            val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                                            OTLogger.log(4, "NWUtils", "isConnected = $isConnected")
                                            // When offline data is set and there is no connection,
                                            // the offline logo is shown, button properties are
                                            // applied, and onChanged returns early. That skips the
                                            // URL load and the final applyButtonProperties call,
                                            // so the button properties are applied only once.
                                            if (!isConnected) {
                                                if (fragment.otConfiguration?.bannerLogo != null) {
                                                    OTLogger.log(3, "OTSDKBanner", "Loading offline set logo for Banner.")
                                                    setImageDrawable(fragment.otConfiguration!!.bannerLogo)
                                                }
                                                fragment.applyButtonProperties(message, message.uiProperty, message.footerProperty)
                                                return
                                            }
                                        }

                                        // Determine the URL to use considering proxy settings
                                        var finalUrl = ""
                                        // finalUrl stays empty if logoProperty.url is malformed or
                                        // the proxy lookup throws. The error is logged, and
                                        // loadLogo still receives the raw URL as well.
                                        try {
                                            val mUrl = URL(logoProperty.url)
                                            // The parsed URL is wrapped as a BannerLogo proxy type
                                            // so OTCustomConfigurator can map it to a proxy domain
                                            // string.
                                            val bannerLogoProxy = OTProxyType.BannerLogo(mUrl)

                                            finalUrl = OTCustomConfigurator.getProxyDomainURLString(bannerLogoProxy)
                                        } catch (ex: Exception) {
                                            OTLogger.log(6, "OTSDKBanner",
                                                    "error while populating banner logo using proxy" + ex.message)
                                        }
                                        // loadLogo receives the proxied URL, the raw URL, the
                                        // ic_ot drawable and a "Banner" tag.
                                        InternalHelper.loadLogo(this, finalUrl, logoProperty.url, R.drawable.ic_ot, 10000, "Banner")
                                    }
                                } else {
                                    // Resetting the height undoes any fixed size a resize may have
                                    // applied on an earlier call.
                                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                                    visibility = View.GONE
                                }
                            }
                        }
                        // Button properties are applied last, after all texts and the logo, on
                        // every path that does not return early.
                        fragment.applyButtonProperties(message, message.uiProperty, message.footerProperty)
                    }
                }
            }

            else -> {
                // A non-zero classId marks the value as an error. A value that is not a Throwable
                // throws ClassCastException at this cast.
                val fragment = target as CatalogScreenFragment
                fragment.showGeneralError(null, value as Throwable, null)
            }
        }
    }

    // Preferences of the active profile when multi-profile is enabled, else the default ones
    private fun otPreferences(context: Context): SharedPreferences {
        // Reads the same private preferences file opened again below. The multi-profile flag is
        // stored as a string and defaults to "false".
        val sharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        val multiProfileEnabled = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        ).getString("OT_ENABLE_MULTI_PROFILE", false.toString())
        // When the flag parses as true, reads and writes go through SplitSharedPreferences for the
        // profile id stored under OT_ACTIVE_PROFILE_ID, wrapping the default preferences.
        // Otherwise the default preferences are returned directly.
        if (InternalHelper.parseBoolean(multiProfileEnabled, false)) {
            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            return SplitSharedPreferences(context, sharedPreferences, profileId)
        }
        return sharedPreferences
    }
}
