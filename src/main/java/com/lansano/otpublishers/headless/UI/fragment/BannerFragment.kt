/*
 * Shows the consent banner as a bottom sheet dialog. onViewCreated reads the banner JSON from the
 * SDK and builds default texts from it. It then lays the mobile theme from BannerMobileData over
 * the properties from BannerUIPropertyBuilder, fills empty links and labels from the JSON, and
 * stores the result as BannerData in the ConsentViewModel. The bannerData observer then styles the
 * buttons, texts and logo and attaches click listeners. adjustBottomSheetHeight reads the height
 * ratio from that stored BannerData, so it only sizes the sheet to the configured ratio after
 * onViewCreated has run. The preference center and vendor list fragments call back through
 * onAction.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Event.InternalEvent
import com.lansano.otpublishers.headless.Internal.Helper.applyButtonStyle
import com.lansano.otpublishers.headless.Internal.Helper.optBooleanOrDefault
import com.lansano.otpublishers.headless.Internal.Helper.optStringOrDefault
import com.lansano.otpublishers.headless.Internal.Helper.optStringOrNull
import com.lansano.otpublishers.headless.Internal.Helper.InternalHelper as LogoHelper
import com.lansano.otpublishers.headless.Internal.InternalHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.SplitSharedPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.DataModels.BannerData
import com.lansano.otpublishers.headless.UI.Helper.FragmentViewBindingDelegate
import com.lansano.otpublishers.headless.UI.Helper.TextStyler
import com.lansano.otpublishers.headless.UI.UIActions
import com.lansano.otpublishers.headless.UI.UIProperty.BannerButtonsProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BannerFooterProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BannerTextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIPropertyBuilder
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIPropertyMerger
import com.lansano.otpublishers.headless.UI.extensions.LabeledClickDelegate
import com.lansano.otpublishers.headless.UI.mobiledatautils.BannerMobileData
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.UI.viewmodel.ConsentViewModel
import org.json.JSONObject

/**
 * Implements UIActions so that the preference center and vendor list fragments it creates can send
 * navigation requests back through onAction.
 */
internal class BannerFragment : BottomSheetDialogFragment(), UIActions {

    /**
     * Created lazily on first access. The factory reads sdk only when the ViewModel is first
     * built, so sdk has to be set before onViewCreated touches viewModel.
     */
    val viewModel by viewModels<ConsentViewModel> {
        val application = requireActivity().application
        ConsentViewModel.ConsentViewModelFactory(application, sdk)
    }

    /**
     * Valid only while the fragment has a view. It is read in applyButtonProperties and
     * applyTexts, which run from the bannerData observer bound to viewLifecycleOwner.
     */
    private val binding by FragmentViewBindingDelegate(this, BannerBindingFactory)

    /**
     * Receives every InternalEvent this fragment sends through uiUtils.sendEvent. The same
     * reference is handed to each child fragment when that fragment is created, and it is set to
     * null in onDestroy.
     */
    var eventListener: EventListener? = null

    var otConfiguration: OTConfiguration? = null

    /**
     * Assigned at the end of onViewCreated and replaced in onAction(3). Reading it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var vendorListFragment: VendorListFragment

    /**
     * Assigned at the end of onViewCreated and replaced in onAction(2). showPreferenceCenter reads
     * it, so that method must not run before the view is created.
     */
    private lateinit var preferenceCenterFragment: PreferenceCenterFragment

    val uiUtils = TextStyler()

    /**
     * Passed to ConsentViewModelFactory when the ViewModel is first created. Later changes do not
     * reach an existing ViewModel.
     */
    var sdk: OTPublishersHeadlessSDK? = null

    //bottom sheet properties
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var bottomSheetLayout: FrameLayout? = null
    /**
     * adjustBottomSheetHeight finds the design_bottom_sheet container through this dialog. While
     * the dialog is null, or has no such view, that method changes nothing.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Sets the sheet container's height from the usable window height and the bannerHeight ratio.
     * For example, a 2000 px window with "one_third" gives 660 px in portrait, while landscape
     * keeps 2000 px. peekHeight is always the full window height.
     */
    fun adjustBottomSheetHeight(orientation: Int) {
        bottomSheetLayout = bottomSheetDialog?.findViewById(R.id.design_bottom_sheet)
        bottomSheetLayout?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams

            var windowHeight = 0

            // On API 30 and above, the height is the window bounds minus the navigation bar and
            // display cutout insets, counted even when hidden. For example, bounds 2400 high with
            // top 80 and bottom 120 give 2200. The width is computed as well, but only the height
            // is used.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                val activity = context as Activity

                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(
                        WindowInsets.Type.navigationBars() or

                                WindowInsets.Type.displayCutout()
                    )

                val insetsWidth = insets.right + insets.left
                val insetsHeight = insets.top + insets.bottom

                val b = windowMetrics.bounds

                windowHeight = Size(
                    b.width() - insetsWidth,
                    b.height() - insetsHeight
                ).height

            } else {

                // Before API 30, the height comes from the default display's metrics. Insets are
                // not subtracted on this path.
                val displayMetrics = DisplayMetrics()
                val activity = context as Activity
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                windowHeight = displayMetrics.heightPixels

            }

            // Starts at the full window height. In landscape it stays that way, because the ratio
            // step below is skipped.
            layoutParams.height = windowHeight
            // A factor of 1.0 means full height. It stays 1.0 when the stored value is null, empty
            // or not one of the three names matched below.
            var screenHeight = 1.0
            // Reads the ratio from the ViewModel's current BannerData. This is null until
            // onViewCreated has stored the assembled data, and full height is used in that case.
            val heightPercentage = viewModel.mutableBannerData.value?.bannerUIProperty?.bannerHeight
            if (!heightPercentage.isNullOrEmpty()) {
                when (heightPercentage) {
                    "one_half" -> screenHeight = 0.5
                    "one_third" -> screenHeight = 0.33
                    "two_third" -> screenHeight = 0.66
                }
            }

            // the configured height ratio is applied everywhere except in landscape mode
            if (Configuration.ORIENTATION_LANDSCAPE != orientation) {
                // toInt truncates the result: 2200 × 0.66 = 1452.0 gives 1452 px, and 2001 × 0.33
                // = 660.33 gives 660.
                layoutParams.height = (windowHeight * screenHeight).toInt()
            }

            // Assigns the params back to the container so the new height is requested on the next
            // layout pass.
            it.layoutParams = layoutParams

            // Set to the full window height, not the scaled one, so the collapsed state can reach
            // the whole window height.
            bottomSheetBehavior?.peekHeight = windowHeight
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base BottomSheetDialogFragment builds the dialog here, using the style chosen in
        // onCreate.
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // On first show, the ratio is applied for the current orientation; the sheet then takes
        // no outside cancel, and the back key goes to BannerBackKeyListener.
        dialog.setOnShowListener(BannerShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = uiUtils.getOTView(requireContext(), inflater, container, R.layout.fragment_ot_banner)

        // Inflated through TextStyler.getOTView with fragment_ot_banner.
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forces the lazy ViewModel creation here. The factory therefore runs at this point and
        // reads sdk.
        val viewModel = viewModel

        // All data assembly and the observer depend on this check. The child fragments at the end
        // of the method are created whether or not it passes.
        if (MobileDataUtils.isContextAvailable(context, "OT_BANNERinitializeViewModel")) {
            MobileDataUtils.prepareView(
                "OTSDKBanner", context, getView()
            )

            // Computed once and handed to BannerUIPropertyBuilder, so the configured properties
            // follow the current theme mode.
            val themeMode = TextStyler.getThemeMode(requireContext(), otConfiguration)

            //initialize viewmodel banner data

            var isVmDataDisplayed = true
            // When getBannerData returns null, the run block below marks the data as not
            // displayed, and the banner dismisses itself.
            viewModel.otPublishersHeadlessSDK.getBannerData()?.let {

                // Called on the banner JSON before any of its keys are read below.
                TextStyler.processJson(it, true)

                val bannerPositionString = viewModel.sharedPreferences.getString("OTT_BANNER_POSITION", "")

                // getString can return null, so the position is coerced to an empty string. An
                // empty position is not copied into the text defaults.
                val bannerPosition = bannerPositionString ?: ""

                // Default Text Data
                val defaultBannerTextProperty = BannerTextProperty().apply {
                    // Each default is copied only when its key exists in the banner JSON. Missing
                    // keys leave the BannerTextProperty defaults in place.
                    if (it.has("BannerTitle")) {
                        title = it.getString("BannerTitle")
                    }

                    if (it.has("AlertNoticeText")) {
                        noticeText = it.getString("AlertNoticeText")
                    }

                    if (it.has("BannerAdditionalDescription")) {
                        additionalDescription = it.getString("BannerAdditionalDescription")
                    }

                    if (it.has("OptanonLogo")) {
                        logo = it.getString("OptanonLogo")
                    }

                    if (!InternalHelper.isNullOrEmpty(bannerPosition)) {
                        position = bannerPosition
                    }
                }

                val masterApplication = viewModel.getApplication<Application>()

                // Overwrite default Data from JSON
                val defaultBannerUi = BannerMobileData(masterApplication)

                val bannerUiPropertyBuilder = BannerUIPropertyBuilder(
                    masterApplication, themeMode
                )

                // The "bannerTheme" object is taken from the result of defaultBannerUi.a(). It is
                // null when that result is null or has no such key, and in that case no mobile
                // property is built.
                val jsonBannerUi = defaultBannerUi.a()
                val jobjMobile: JSONObject? = jsonBannerUi?.let { jUI ->

                    if (jUI.has("bannerTheme")) {

                        jUI.getJSONObject("bannerTheme")
                    } else {
                        null
                    }
                }

                // Built only from a present bannerTheme. Each section (summary, buttons, links) is
                // applied only when its key exists, and the rest keeps BannerUIProperty defaults.
                val mobileUIProperty: BannerUIProperty? = jobjMobile?.let { jMobile ->
                    BannerUIProperty().apply {
                        if (jMobile.has("backgroundColor")) {
                            backgroundColor = jMobile.getString("backgroundColor")
                        }

                        if (jMobile.has("summary")) {
                            val jsonObject: JSONObject = jMobile.getJSONObject("summary")
                            if (jsonObject.has("title")) {

                                val jUI: JSONObject = jsonObject.getJSONObject("title")

                                // The same title JSON fills both the banner title and the DPD
                                // title.
                                titleTextProperty = defaultBannerUi.e(jUI)

                                dpdTitleTextProperty = defaultBannerUi.e(jUI)
                            }
                            if (jsonObject.has("description")) {

                                val jUI: JSONObject = jsonObject.getJSONObject("description")

                                // The same description JSON fills three properties: description,
                                // DPD description and additional description.
                                descriptionTextProperty = defaultBannerUi.e(jUI)

                                dpdDescriptionTextProperty = defaultBannerUi.e(jUI)

                                additionalDescriptionTextProperty = defaultBannerUi.e(jUI)

                            }
                        }

                        if (jMobile.has("buttons")) {
                            val jsonObject = jMobile.getJSONObject("buttons")

                            // This creates a fresh closeButtonProperty. The closeButton block
                            // below then writes into that same object. If the order were swapped,
                            // this assignment would discard the button property set from
                            // closeButton.
                            if (jsonObject.has("closeButtonColor")) {
                                val closeButtonColor = jsonObject.getString("closeButtonColor")
                                closeButtonProperty = BannerButtonsProperty().apply {
                                    this.closeButtonColor = closeButtonColor
                                }
                            }

                            //Banner Close Button properties from mobile data
                            if (jsonObject.has("closeButton")) {
                                val closeButtonMobileJson =
                                    jsonObject.getJSONObject("closeButton")

                                val closeButton = defaultBannerUi.a(
                                    closeButtonMobileJson
                                )
                                // The close button is marked enabled only when the mobile data
                                // gives it a non-empty background colour. applyTexts shows the
                                // close icon only when enabled equals "true".
                                if (!InternalHelper.isNullOrEmpty(closeButton.backgroundColor)) {
                                    closeButton.enabled = "true"
                                    closeButtonProperty.buttonProperty = closeButton
                                }
                            }

                            if (jsonObject.has("acceptAll")) {
                                val jUI = jsonObject.getJSONObject("acceptAll")
                                acceptAllButtonProperty = defaultBannerUi.a(jUI)
                            }

                            if (jsonObject.has("rejectAll")) {
                                val jUI = jsonObject.getJSONObject("rejectAll")
                                rejectAllButtonProperty = defaultBannerUi.a(jUI)
                            }

                            if (jsonObject.has("showPreferences")) {
                                val jUI = jsonObject.getJSONObject("showPreferences")
                                showPreferencesButtonProperty = defaultBannerUi.a(jUI)
                            }
                        }

                        if (jMobile.has("links")) {

                            val jLinks = jMobile.getJSONObject("links")

                            if (jLinks.has("policyLink")) {
                                policyLinkProperty = defaultBannerUi.c(jLinks.getJSONObject("policyLink"))
                            }

                            if (jLinks.has("vendorList")) {
                                vendorListLinkProperty = defaultBannerUi.c(jLinks.getJSONObject("vendorList"))
                            }
                        }
                    }
                }

                // The configured properties may be null. In that case the branches below fall back
                // to the mobile property or to a fresh, unconfigured BannerUIProperty.
                val bannerPropertyOTConfig = bannerUiPropertyBuilder.build()
                val mobileCommonData = defaultBannerUi.b()

                // There are three outcomes. With no mobile theme, the configured properties are
                // used, with the common link text colour laid over both links. With a mobile theme
                // and configured properties, the configured values are merged into the mobile
                // property. With a mobile theme alone, the mobile property is used as is.
                val resBannerUI: BannerUIProperty? = if (mobileUIProperty == null) {
                    // For example, a common linkTextColor of "#1F1F1F" becomes the text colour of
                    // both the policy link and the vendor list link.
                    if (mobileCommonData != null && !InternalHelper.isNullOrEmpty(mobileCommonData.linkTextColor)) {
                        val linkTextColor = mobileCommonData.linkTextColor
                        // apply on a null configuration returns null, so resBannerUI is null here
                        // and the unconfigured fallback below is used.
                        bannerPropertyOTConfig?.apply {
                            policyLinkProperty.linkTextProperty =
                                policyLinkProperty.linkTextProperty.apply { textColor = linkTextColor }

                            vendorListLinkProperty.linkTextProperty =
                                vendorListLinkProperty.linkTextProperty.apply { textColor = linkTextColor }
                        }
                    } else {
                        bannerPropertyOTConfig
                    }
                } else {
                    // Without configured properties, the mobile property is returned unchanged.
                    if (bannerPropertyOTConfig != null) {

                        mobileUIProperty.let { mb ->

                            // background color
                            BannerUIPropertyMerger.a(mb.backgroundColor, bannerPropertyOTConfig.backgroundColor)?.let {
                                // The background colour is replaced only when the merge returns a
                                // non-empty value. Otherwise the mobile colour stays.
                                if (!InternalHelper.isNullOrEmpty(it)) mb.backgroundColor = it
                            }

                            // text properties
                            BannerUIPropertyMerger.c(mb.titleTextProperty, bannerPropertyOTConfig.titleTextProperty)
                            BannerUIPropertyMerger.c(mb.descriptionTextProperty, bannerPropertyOTConfig.descriptionTextProperty)
                            BannerUIPropertyMerger.c(mb.additionalDescriptionTextProperty, bannerPropertyOTConfig.additionalDescriptionTextProperty)
                            BannerUIPropertyMerger.c(mb.dpdTitleTextProperty, bannerPropertyOTConfig.dpdTitleTextProperty)
                            BannerUIPropertyMerger.c(mb.dpdDescriptionTextProperty, bannerPropertyOTConfig.dpdDescriptionTextProperty)

                            // links
                            val policyLink = BannerUIPropertyMerger.a(
                                mb.policyLinkProperty, bannerPropertyOTConfig.policyLinkProperty, mobileCommonData
                            )
                            // only take the configured link values if they are not empty
                            bannerPropertyOTConfig.policyLinkProperty.linkTextProperty.text.apply {
                                // After the merge, a non-empty configured policy link text
                                // replaces the merged text. The link colour below follows the same
                                // rule.
                                if (!InternalHelper.isNullOrEmpty(this)) {
                                    policyLink.linkTextProperty.text = this
                                }
                            }
                            bannerPropertyOTConfig.policyLinkProperty.linkColor.apply {
                                if (!InternalHelper.isNullOrEmpty(this)) {
                                    policyLink.linkColor = this
                                }
                            }
                            // The merged and overridden policy link is stored back on the mobile
                            // property, which becomes the result of this branch.
                            mb.policyLinkProperty = policyLink

                            val vendorsLink = BannerUIPropertyMerger.a(
                                mb.vendorListLinkProperty, bannerPropertyOTConfig.vendorListLinkProperty, mobileCommonData
                            )
                            // only take the configured link text if it is not empty
                            bannerPropertyOTConfig.vendorListLinkProperty.linkTextProperty.text.apply {
                                if (!InternalHelper.isNullOrEmpty(this)) {
                                    vendorsLink.linkTextProperty.text = this
                                }
                            }
                            // Only the vendor link text is overridden from the configuration. Its
                            // colour stays as merged.
                            mb.vendorListLinkProperty = vendorsLink

                            // button properties
                            BannerUIPropertyMerger.b(
                                mb.acceptAllButtonProperty, bannerPropertyOTConfig.acceptAllButtonProperty
                            )

                            BannerUIPropertyMerger.b(
                                mb.rejectAllButtonProperty, bannerPropertyOTConfig.rejectAllButtonProperty
                            )

                            BannerUIPropertyMerger.b(
                                mb.showPreferencesButtonProperty, bannerPropertyOTConfig.showPreferencesButtonProperty
                            )

                            // The show preferences border colour is merged again on its own after
                            // the button merge. A non-null, non-empty result replaces the mobile
                            // value.
                            val preferenceText = BannerUIPropertyMerger.a(
                                mb.showPreferencesButtonProperty.borderColor,
                                bannerPropertyOTConfig.showPreferencesButtonProperty.borderColor
                            )

                            if (preferenceText != null && !InternalHelper.isNullOrEmpty(preferenceText)) {
                                mb.showPreferencesButtonProperty.borderColor = preferenceText
                            }


                            // Close button
                            BannerUIPropertyMerger.a(
                                mb.closeButtonProperty, bannerPropertyOTConfig.closeButtonProperty
                            )

                            // Logo
                            BannerUIPropertyMerger.a(
                                mb.logoProperty, bannerPropertyOTConfig.logoProperty
                            )

                            // banner height
                            BannerUIPropertyMerger.a(
                                mb.bannerHeight, bannerPropertyOTConfig.bannerHeight
                            )?.let { if (!InternalHelper.isNullOrEmpty(it)) mb.bannerHeight = it }
                        }
                    }

                    // The merges above change this object in place, so the same mobile property is
                    // returned here with the configured values applied.
                    mobileUIProperty
                }

                // The default texts from the banner JSON are merged into whichever property set is
                // used. When none was produced, a fresh property is used and marked as not
                // configured.
                val bannerUIProperty = if (resBannerUI != null) {
                    BannerUIPropertyMerger.a(defaultBannerTextProperty, resBannerUI)
                    resBannerUI
                } else {
                    BannerUIProperty().also { property ->
                        BannerUIPropertyMerger.a(defaultBannerTextProperty, property)
                        property.isConfigured = false
                    }
                }

                // defaultBannerUi.b() is called a second time. This result is stored as the last
                // field of BannerData.
                val jsonMobileConfig = defaultBannerUi.b()

                bannerUIProperty.apply {

                    // The title is shown only when its property allows it and its text is
                    // non-empty. applyTexts copies this visibility to the title view.
                    titleTextProperty.visibility = if (titleTextProperty.shouldShow() && !titleTextProperty.text.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    val mutableBUIP = this

                    // Banner IAB Making Link visible if Banner IAB is Enabled
                    var isShowVendorListVisible = false
                    // This holds a reference to the vendor link text property, so the changes
                    // below apply to vendorListLinkProperty directly.
                    val mutableLink = mutableBUIP.vendorListLinkProperty.linkTextProperty

                    val masterAppContext = viewModel.getApplication<Application>()

                    // pref and splitPrefs open the same preference file. The multi-profile flag
                    // and the active profile id are both read from it.
                    val pref = masterAppContext.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    val splitPrefs = masterAppContext.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    var splitSharedPreferences: SplitSharedPreferences? = null
                    var isActiveProfileConfigured = false

                    // isActiveProfileConfigured and splitSharedPreferences are set together. That
                    // is why the !! on splitSharedPreferences below holds whenever the profile
                    // branch runs.
                    if (splitPrefs.getBoolean("OT_ENABLE_MULTI_PROFILE", false)) {
                        isActiveProfileConfigured = true
                        splitSharedPreferences = SplitSharedPreferences(
                            masterAppContext,
                            pref,
                            pref.getString("OT_ACTIVE_PROFILE_ID", "")!!
                        )
                    }

                    // If IAB is enabled in the CMP then make it visible
                    if (it.optBoolean("IsIabEnabled")) {
                        // With IAB enabled, an empty vendor link text falls back to
                        // BannerIABPartnersLink. optString returns "" for a missing key, and the
                        // link is then hidden.
                        if (mutableLink.text.isNullOrEmpty()) {
                            mutableLink.text = it.optString("BannerIABPartnersLink")
                        }
                        isShowVendorListVisible = !mutableLink.text.isNullOrEmpty()
                    } else {
                        // Else checks if vendors.json has purpose linked vendors
                        val isVLConfigured = if (isActiveProfileConfigured) {
                            splitSharedPreferences!!.getBoolean(
                                "OT_GENERAL_VENDORS_CONFIGURED",
                                false
                            )
                        } else {
                            pref.getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)
                        }
                        if (isVLConfigured && !mutableLink.text.isNullOrEmpty()) {
                            isShowVendorListVisible = true
                        }
                    }

                    if (isShowVendorListVisible) {
                        mutableLink.visibility = View.VISIBLE
                    } else {
                        mutableLink.visibility = View.GONE
                    }

                    // An empty policy link text or URL is filled from the banner JSON. When those
                    // keys are missing, optString gives "", and applyTexts then hides the policy
                    // link.
                    if (mutableBUIP.policyLinkProperty.linkTextProperty.text.isNullOrEmpty()) {
                        mutableBUIP.policyLinkProperty.linkTextProperty.text = it.optString("BannerLinkText")
                    }

                    if (mutableBUIP.policyLinkProperty.link.isNullOrEmpty()) {
                        mutableBUIP.policyLinkProperty.link = it.optString("BannerLink")
                    }

                    // This reassigns the same object read at the start, so it does not change the
                    // data.
                    mutableBUIP.vendorListLinkProperty.linkTextProperty = mutableLink

                    // The close button text and both aria labels are always overwritten from the
                    // JSON, and become "" when the key is missing.
                    mutableBUIP.closeButtonProperty.closeButtonText = it.optString("BannerCloseButtonText")

                    mutableBUIP.logoProperty.ariaLabel = it.optString("BannerLogoAriaLabel")

                    mutableBUIP.policyLinkProperty.ariaLabel = it.optString("PCPrivacyLinkActionAriaLabel")

                    // The argument order must match the BannerData constructor.
                    // adjustBottomSheetHeight and applyButtonProperties read this value back from
                    // mutableBannerData.value.
                    viewModel.mutableBannerData.value = BannerData(
                        it.optStringOrDefault("AlertMoreInfoText"),
                        it.optStringOrNull("AlertAllowCookiesText"),
                        it.optBooleanOrDefault("BannerShowRejectAllButton"),
                        it.optStringOrDefault("BannerRejectAllButtonText"),
                        it.optBooleanOrDefault("BannerSettingsButtonDisplayLink"),
                        it.optStringOrNull("BannerMPButtonColor"),
                        it.optStringOrNull("BannerMPButtonTextColor"),
                        it.optStringOrNull("TextColor"),
                        it.optStringOrNull("ButtonColor"),
                        it.optStringOrNull("ButtonTextColor"),
                        it.optStringOrNull("BackgroundColor"),
                        it.optStringOrNull("BannerLinksTextColor"),
                        it.optBooleanOrDefault("ShowBannerAcceptButton"),
                        it.optBooleanOrDefault("ShowBannerCookieSettings"),
                        it.optStringOrDefault("BannerAdditionalDescPlacement"),
                        it.optBooleanOrDefault("IsIabEnabled"),
                        it.optStringOrNull("IabType"),
                        it.optStringOrDefault("BannerDPDTitle"),
                        it.optStringOrDefault("BannerDPDDescription"),
                        mutableBUIP,
                        jsonMobileConfig
                    )
                }

            } ?: kotlin.run {

                isVmDataDisplayed = false
            }

            // With no banner JSON there is nothing to show, so the sheet dismisses itself right
            // away.
            if (!isVmDataDisplayed) {
                dismiss()
            }

            // The observer is tied to the view lifecycle. Each emission restyles the buttons
            // first, then the texts, links and logo.
            viewModel.bannerData.observe(viewLifecycleOwner) { bannerData ->
                applyButtonProperties(bannerData, bannerData.bannerUIProperty, bannerData.footerProperty)
                applyTexts(bannerData)
            }
        }

        // Both child fragments are built after the data setup. eventListener and otConfiguration
        // are captured at this moment, so later changes reach them only when onAction recreates
        // them.
        preferenceCenterFragment =
            PreferenceCenterFragment.newInstance("OT_PC", eventListener, otConfiguration)

                .apply {
                    this.uiActions = this@BannerFragment
                    // Both children get this fragment as their UIActions and share the ViewModel's
                    // SDK instance.
                    this.otPublishersHeadlessSDK = this@BannerFragment.viewModel.otPublishersHeadlessSDK
                }

        vendorListFragment =
            VendorListFragment.newInstance("OT_VENDOR_LIST", eventListener, otConfiguration)
                .apply {

                    this.uiActions = this@BannerFragment
                    setSdk(this@BannerFragment.viewModel.otPublishersHeadlessSDK)
                }
    }


    /**
     * Sends InternalEvent(17) with the given action as its source to the event listener, then
     * closes the banner.
     */
    fun dismissWithEvent(action: String) {
        val event = InternalEvent(17)
        event.source = action
        uiUtils.sendEvent(event, eventListener)
        dismiss()
    }


    /**
     * Shows the preference center over the banner without closing it, then reports the display
     * with InternalEvent(5) and reason 210.
     */
    fun showPreferenceCenter() {

        // A fragment that is already added cannot be shown again. When the fragment is detached,
        // activity is null. In either case nothing is shown and no event is sent.
        if (!preferenceCenterFragment.isAdded && activity != null) {
            preferenceCenterFragment.show(
                requireActivity().supportFragmentManager,
                "OT_PC"

            )

            val notice = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
            val event = InternalEvent(5)
            event.displayReason = notice
            uiUtils.sendEvent(event, eventListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener reference with the fragment. Events sent after this, including from
        // dismissWithEvent, go to a null listener.
        eventListener = null
    }

    // navigation actions coming back from the preference center and vendor list
    override fun onAction(type: Int) {
        // Type 1 closes the banner. Types 2 and 3 replace the preference center or the vendor list
        // with a new instance, so the next show uses a fragment that is not added. Any other value
        // is ignored.
        when (type) {
            1 -> {
                dismiss()
            }

            2 -> {
                preferenceCenterFragment =
                    PreferenceCenterFragment.newInstance("OT_PC", eventListener, otConfiguration)
                        .apply {
                            this.uiActions = this@BannerFragment
                            this.otPublishersHeadlessSDK = this@BannerFragment.viewModel.otPublishersHeadlessSDK
                        }

            }

            3 -> {
                vendorListFragment =
                    VendorListFragment.newInstance("OT_VENDOR_LIST", eventListener, otConfiguration)
                        .apply {
                            setSdk(this@BannerFragment.viewModel.otPublishersHeadlessSDK)
                            this.uiActions = this@BannerFragment
                        }
            }
        }
    }

    /**
     * After a rotation or size change, this re-sizes the sheet for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        OTLogger.log(Log.DEBUG, "OTSDKBanner", "onConfigurationChanged:")

        // When no dialog reference is held, a BottomSheetDialog is created with the SDK theme or
        // the activity theme. The choice follows the same preference as in onCreate.
        if (bottomSheetDialog == null && activity != null) {
            OTLogger.log(
                Log.DEBUG,
                "OTSDKBanner",
                "onConfigurationChanged: null instance found, recreating bottomSheetDialog"
            )
            val osthemeSdkUiInternal: String? = activity!!.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                Context.MODE_PRIVATE
            )
                .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
            var otSdkTheme: String? = osthemeSdkUiInternal
            // A null or empty stored theme is treated as "NO_SDK_THEME_OVERRIDE".
            if (InternalHelper.isNullOrEmpty(otSdkTheme)) {
                otSdkTheme = "NO_SDK_THEME_OVERRIDE"
            }
            if ("OT_SDK_UI_THEME" == otSdkTheme) {
                bottomSheetDialog =
                    BottomSheetDialog(requireActivity(), R.style.OTSDKTheme)
            } else {
                bottomSheetDialog =
                    BottomSheetDialog(requireActivity())
            }
        }

        // Runs whether or not a dialog was just created. With no dialog, or no sheet view inside
        // it, nothing changes.
        adjustBottomSheetHeight(newConfig.orientation)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes. The fields set on it, such as sdk,
        // eventListener and otConfiguration, survive a rotation.
        retainInstance = true

        val context = context

        if (MobileDataUtils.isContextAvailable(context, "OT_BANNER")) {
            val osthemeSdkUiInternal: String? = context!!.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                Context.MODE_PRIVATE
            )
                .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
            var otSdkTheme: String? = osthemeSdkUiInternal
            if (InternalHelper.isNullOrEmpty(otSdkTheme)) {
                otSdkTheme = "NO_SDK_THEME_OVERRIDE"
            }
            // OTSDKTheme is applied when the stored theme is OT_SDK_UI_THEME or the landscape
            // full-screen value. The second comparison reads the same preference again and applies
            // the same empty-to-default rule.
            if ("OT_SDK_UI_THEME" == otSdkTheme || "OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN" == context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                    Context.MODE_PRIVATE
                )
                    .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
                    .let { t ->
                        if (InternalHelper.isNullOrEmpty(t)) "NO_SDK_THEME_OVERRIDE" else t
                    }
            ) {
                OTLogger.log(Log.DEBUG, "OneTrust", "set theme to OT defined theme ")
                // setStyle takes effect only for dialogs created afterwards. It runs here in
                // onCreate, before onCreateDialog, so the theme applies to the banner dialog.
                setStyle(STYLE_NORMAL, R.style.OTSDKTheme)
            }
        }
    }

    /**
     * Consent is saved only when shouldConsent is true. InternalEvent(2) is sent in both cases.
     * dismissWithEvent then sends its own event with the source and closes the banner.
     */
    fun onConsentAction(shouldConsent: Boolean, source: String) {
        if (shouldConsent) {
            viewModel.saveConsent(source)
        }
        uiUtils.sendEvent(InternalEvent(2), eventListener)
        dismissWithEvent(source)
    }

    /**
     * Applies texts, visibility and colours from the banner data and the banner UI
     * properties to the accept, reject and preference buttons and the settings link.
     */
    fun applyButtonProperties(
        bannerData: BannerData,
        buttonProperty: BannerUIProperty,
        btnFooterProperty: BannerFooterProperty
    ) {
        val binding = binding
        // Accept all button
        val acceptAllProp = buttonProperty.acceptAllButtonProperty
        val acceptAllBtn = binding.acceptAllButton

        acceptAllBtn.apply {
            text = bannerData.acceptAllText
            // The accept button needs both the show flag and a non-empty text. The reject button
            // below depends only on its flag.
            visibility = if (bannerData.showAcceptButton && !bannerData.acceptAllText.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A colour set on the button property wins, and a null or empty one falls back to the
            // banner-wide value. For example, an accept background of "" with buttonColor
            // "#6CC04A" uses "#6CC04A".
            val bgColor = viewModel.mutableBannerData.value?.bannerUIProperty?.acceptAllButtonProperty?.backgroundColor
                ?.takeIf { it.isNotEmpty() } ?: viewModel.mutableBannerData.value?.buttonColor
            val fgColor = viewModel.mutableBannerData.value?.bannerUIProperty?.acceptAllButtonProperty?.getTextColor()
                ?.takeIf { it.isNotEmpty() } ?: viewModel.mutableBannerData.value?.buttonTextColor
            applyButtonStyle(
                this, acceptAllProp, bgColor, fgColor, acceptAllProp.borderColor, otConfiguration
            )
        }

        // Reject all button
        val rejectAllButton = binding.rejectAllButton
        val rejectAllProp = buttonProperty.rejectAllButtonProperty
        rejectAllButton.apply {
            visibility = if (bannerData.showRejectAllButton) View.VISIBLE else View.GONE
            text = bannerData.rejectAllText
            val bgColor = viewModel.mutableBannerData.value?.bannerUIProperty?.rejectAllButtonProperty?.backgroundColor
                ?.takeIf { it.isNotEmpty() } ?: viewModel.mutableBannerData.value?.buttonColor
            val fgColor = viewModel.mutableBannerData.value?.bannerUIProperty?.rejectAllButtonProperty?.getTextColor()
                ?.takeIf { it.isNotEmpty() } ?: viewModel.mutableBannerData.value?.buttonTextColor
            applyButtonStyle(
                this, rejectAllProp, bgColor, fgColor, rejectAllProp.borderColor, otConfiguration
            )
        }

        // Show preferences button
        val btnLayoutBinding = this.binding
        val showPrefsProp = buttonProperty.showPreferencesButtonProperty
        val showPreferencesButton = btnLayoutBinding.showPreferencesButton
        showPreferencesButton.apply {
            text = bannerData.moreInfoText
            // The button and the settings link below call shouldShowSettings with different
            // arguments, so BannerData decides which of the two forms is visible.
            visibility = if (bannerData.shouldShowSettings(1)) View.VISIBLE else View.GONE
        }

        // The show preferences button falls back to mpButtonColor for its background and to
        // mpButtonTextColor for its border. Its text colour always comes from
        // getSettingsTextColor.
        val bgColor = viewModel.mutableBannerData.value?.bannerUIProperty?.showPreferencesButtonProperty?.backgroundColor
            ?.takeIf { it.isNotEmpty() } ?: viewModel.mutableBannerData.value?.mpButtonColor
        val fgColor = viewModel.getSettingsTextColor()
        val borderColor = viewModel.mutableBannerData.value?.bannerUIProperty?.showPreferencesButtonProperty?.borderColor
            ?.takeIf { it.isNotEmpty() } ?: viewModel.mutableBannerData.value?.mpButtonTextColor
        applyButtonStyle(
            showPreferencesButton, showPrefsProp, bgColor, fgColor, borderColor, otConfiguration
        )

        // Cookie settings shown as a link
        val settingsLink = btnLayoutBinding.cookieSettingsLink
        settingsLink.apply {
            text = bannerData.moreInfoText
            visibility = if (bannerData.shouldShowSettings(0)) View.VISIBLE else View.GONE
        }

        // Link text color
        val linkTextColor = viewModel.getSettingsTextColor()
        // Font of the show preferences button
        val fontProperty = showPrefsProp.fontProperty

        // The settings link takes the font of the show preferences button property, so both forms
        // of the same action look alike.
        TextStyler.applyFont(
            settingsLink, fontProperty, otConfiguration
        )

        if (!fontProperty.textSize.isNullOrEmpty()) {
            // TextView.setTextSize(float) reads the value in sp. A size string of "14" becomes 14
            // sp.
            settingsLink.textSize = fontProperty.textSize!!.toFloat()
        }

        if (!linkTextColor.isNullOrEmpty()) {
            // Color.parseColor expects forms such as "#RRGGBB" or "#AARRGGBB".
            settingsLink.setTextColor(Color.parseColor(linkTextColor))
        }

        // The footer styling is applied last, after the font, size and colour above.
        TextStyler.applyFooter(
            settingsLink, btnFooterProperty
        )
    }

    /** Shows the texts, links, close button and logo of the banner, and listens to its controls. */
    private fun applyTexts(bannerData: BannerData) {
        val property = bannerData.bannerUIProperty
        val binding = binding
        // The title text colour is used for both the title and the notice text. When it is null or
        // empty, BannerData.textColor is used instead.
        val textColor = property.titleTextProperty.textColor.takeIf { !it.isNullOrEmpty() } ?: bannerData.textColor
        // The property background wins over BannerData.backgroundColor. When both are empty, the
        // root keeps its layout background.
        val backgroundColor = property.backgroundColor.takeIf { !it.isNullOrEmpty() } ?: bannerData.backgroundColor
        if (!backgroundColor.isNullOrEmpty()) {
            binding.root.setBackgroundColor(Color.parseColor(backgroundColor))
        }
        binding.summaryTitle.text = property.titleTextProperty.text
        binding.summaryTitle.visibility = property.titleTextProperty.visibility
        // The notice text goes through uiUtils.renderText instead of a plain setText.
        uiUtils.renderText(requireContext(), binding.alertNoticeText, property.descriptionTextProperty.text)
        if (!textColor.isNullOrEmpty()) {
            binding.summaryTitle.setTextColor(Color.parseColor(textColor))
            binding.alertNoticeText.setTextColor(Color.parseColor(textColor))
        }
        binding.policyLinkText.apply {
            text = property.policyLinkProperty.linkTextProperty.text
            // The policy link is hidden when its text is empty. That happens when neither the
            // properties nor BannerLinkText supplied one.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The accessibility delegate announces the policy label, which may differ from the text.
            ViewCompat.setAccessibilityDelegate(this, LabeledClickDelegate(property.policyLinkProperty.ariaLabel))
            setOnClickListener(BannerLinkClickListener(this@BannerFragment, property))
        }
        binding.vendorListLinkText.apply {
            text = property.vendorListLinkProperty.linkTextProperty.text
            // The vendor link visibility was decided in onViewCreated from the IAB setting and the
            // vendors-configured flag.
            visibility = property.vendorListLinkProperty.linkTextProperty.visibility
            setOnClickListener(VendorListClickListener(this@BannerFragment))
        }
        binding.closeBanner.apply {
            // The close icon is shown only when enabled is exactly "true". onViewCreated sets that
            // when mobile data gives the close button a background colour.
            visibility = if ("true" == property.closeButtonProperty.buttonProperty.enabled) View.VISIBLE else View.GONE
            contentDescription = property.closeButtonProperty.closeButtonText
            setOnClickListener(CloseClickListener(this@BannerFragment))
        }
        // Each listener receives this fragment. The preferences button and the settings link share
        // the same listener type, so both forms open the preference center the same way.
        binding.acceptAllButton.setOnClickListener(AllowAllClickListener(this))
        binding.rejectAllButton.setOnClickListener(RejectAllClickListener(this))
        binding.showPreferencesButton.setOnClickListener(PreferenceCenterClickListener(this))
        binding.cookieSettingsLink.setOnClickListener(PreferenceCenterClickListener(this))
        binding.bannerLogo.contentDescription = property.logoProperty.ariaLabel
        // The logo image is given the ViewModel's logo URL, a fallback URL, and a size from the
        // ot_image_width and ot_image_height dimensions.
        LogoHelper.setLogoInsideImageView(
            binding.bannerLogo, viewModel.getLogoUrl(), viewModel.getFallbackLogoUrl(),
            resources.getDimensionPixelSize(R.dimen.ot_image_width),
            resources.getDimensionPixelSize(R.dimen.ot_image_height), "Banner"
        )
    }

    companion object
}
