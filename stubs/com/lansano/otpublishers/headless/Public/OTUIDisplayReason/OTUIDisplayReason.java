// Stand-in for the consent SDK's public API (com.lansano.otpublishers.headless.Public, not on Maven
// Central; the UI part of the SDK lies in src/main/java). Only the members the app calls.
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

/** Why a consent screen is shown: a code and its message. */
public class OTUIDisplayReason {
    /** The banner is shown because no consent has been saved yet. */
    public static final int BANNER_NO_CONSENT = 101;
    /** The preference centre is opened by the app. */
    public static final int PREFERENCE_CENTER_BY_APP = 201;
    /** The preference centre is opened from the banner. */
    public static final int PREFERENCE_CENTER_FROM_BANNER = 210;

    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public static String getResponseMessage(int responseCode) {
        switch (responseCode) {
            case BANNER_NO_CONSENT:
                return "Banner shown: no consent saved yet";
            case PREFERENCE_CENTER_BY_APP:
                return "Preference center opened by the app";
            case PREFERENCE_CENTER_FROM_BANNER:
                return "Preference center opened from the banner";
            default:
                return "Display reason " + responseCode;
        }
    }

    @Override
    public String toString() {
        return responseCode + ": " + responseMessage;
    }
}
