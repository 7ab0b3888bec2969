// Stand-in for the consent SDK's public API (com.lansano.otpublishers.headless.Public, not on Maven
// Central; the UI part of the SDK lies in src/main/java). Only the members the UI calls.
package com.lansano.otpublishers.headless.Public.DataModel;

/**
 * The app's settings for the SDK's screens: what the back key does on the banner (nothing, hide the
 * banner, or close it as with its close button). None is set by default.
 */
public class OTConfiguration {
    private boolean bannerBackButtonDisabled;
    private boolean bannerBackButtonDisMissUI;
    private boolean bannerBackButtonCloseBanner;

    public boolean isBannerBackButtonDisabled() {
        return bannerBackButtonDisabled;
    }

    public boolean isBannerBackButtonDisMissUI() {
        return bannerBackButtonDisMissUI;
    }

    public boolean isBannerBackButtonCloseBanner() {
        return bannerBackButtonCloseBanner;
    }
}
