// Stand-in for the consent SDK's public API (com.lansano.otpublishers.headless.Public, not on Maven
// Central; the UI part of the SDK lies in src/main/java). Only the members the app calls.
package com.lansano.otpublishers.headless.Public.DataModel;

/** Options for startSDK; the app sets none. */
public class OTSdkParams {
    private OTSdkParams() {
    }

    public static class SdkParamsBuilder {
        private SdkParamsBuilder() {
        }

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
