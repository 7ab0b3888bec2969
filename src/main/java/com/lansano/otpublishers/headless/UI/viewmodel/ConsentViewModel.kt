package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lansano.otpublishers.headless.Internal.Preferences.SplitSharedPreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.DataModels.BannerData

internal class ConsentViewModel(
    application: Application,
    val otPublishersHeadlessSDK: OTPublishersHeadlessSDK,
    val sharedPreferences: SharedPreferences
) : AndroidViewModel(application) {

    // Mutable LiveData holding the banner data, which the banner builds
    val mutableBannerData: MutableLiveData<BannerData> = MutableLiveData()
    // Public immutable LiveData exposed to UI components for observing banner data
    val bannerData: LiveData<BannerData> = mutableBannerData

    /**
     * Returns the logo URL
     * Priority:
     * - Logo provided in logoProperty of bannerUIProperty
     * - Logo provided in the banner's textProperty (the consent data's logo)
     */
    fun getLogoUrl(): String? = mutableBannerData.value?.bannerUIProperty?.logoProperty?.url.takeIf { !it.isNullOrEmpty() }
        ?: mutableBannerData.value?.bannerUIProperty?.textProperty?.logo

    // Returns the fallback logo URL, the consent data's logo, used when the primary logo fails to load
    fun getFallbackLogoUrl(): String? = mutableBannerData.value?.bannerUIProperty?.textProperty?.logo

    // Text colour of the cookie settings: the button's own, else that of links or of the MP button
    fun getSettingsTextColor(): String? = mutableBannerData.value?.let {
        it.bannerUIProperty.showPreferencesButtonProperty.textColor.takeIf { c -> !c.isNullOrEmpty() }
            ?: if (it.settingsButtonDisplayLink) it.linksTextColor else it.mpButtonTextColor
    }

    // Save consent preferences
    // consentType  The type of consent action.
    fun saveConsent(consentType: String) {
        otPublishersHeadlessSDK.saveConsent(consentType)
    }

    class ConsentViewModelFactory(
        private val application: Application,
        private val sdk: OTPublishersHeadlessSDK?,
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because the factory always builds a ConsentViewModel whatever
         * modelClass is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val OTPublishersHeadlessPreferences = application.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var mPreferences = OTPublishersHeadlessPreferences
            // This name joins to the same string as the first file, so both reads open one
            // preferences file under two names.
            val mOTSdkParams = application.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            // In multi-profile mode, reads are routed through SplitSharedPreferences for the
            // active profile; an unset profile id is passed on as an empty string.
            if (mOTSdkParams.getBoolean("OT_ENABLE_MULTI_PROFILE", false)) {
                val activeProfileId = OTPublishersHeadlessPreferences.getString(
                    "OT_ACTIVE_PROFILE_ID",
                    ""
                )
                mPreferences = SplitSharedPreferences(
                    application,
                    OTPublishersHeadlessPreferences,
                    activeProfileId
                )
            }

            // A null sdk gets a new instance built from the application, so the view model always
            // has an sdk.
            val resolvedSdk = sdk ?: OTPublishersHeadlessSDK(application)

            // Instantiate and return the ViewModel
            return ConsentViewModel(
                application,
                resolvedSdk,
                mPreferences
            ) as T
        }
    }
}
