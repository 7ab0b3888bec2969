// Stand-in for the consent SDK's public API (com.lansano.otpublishers.headless.Public, not on Maven
// Central; the UI part of the SDK lies in src/main/java). Only the members the app calls.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

/** Told whether startSDK could load the consent data. */
public interface OTCallback {
    void onSuccess(OTResponse otResponse);

    void onFailure(OTResponse otResponse);
}
