// Stand-in for the consent SDK's public API (com.lansano.otpublishers.headless.Public, not on Maven
// Central; the UI part of the SDK lies in src/main/java). Only the members the app calls.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/** Told of what the user does in the consent screens. Status values: 1 given, 0 not given. */
public interface OTEventListener {
    void allSDKViewsDismissed(String interactionType);

    void onBannerClickedAcceptAll();

    void onBannerClickedRejectAll();

    void onHideBanner();

    void onHidePreferenceCenter();

    void onHideVendorList();

    void onPreferenceCenterAcceptAll();

    void onPreferenceCenterConfirmChoices();

    void onPreferenceCenterPurposeConsentChanged(String purposeId, int consentStatus);

    void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitInterestStatus);

    void onPreferenceCenterRejectAll();

    void onShowBanner(OTUIDisplayReason displayReason);

    void onShowPreferenceCenter(OTUIDisplayReason displayReason);

    void onShowVendorList();

    void onVendorConfirmChoices();

    void onVendorListVendorConsentChanged(String vendorId, int consentStatus);

    void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitInterestStatus);
}
