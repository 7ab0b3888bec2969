// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk;

public class Config {
    private static volatile boolean userTrackingEnabled = true;

    public static void setUserTrackingEnabled(boolean enabled) {
        userTrackingEnabled = enabled;
    }

    public static boolean isUserTrackingEnabled() {
        return userTrackingEnabled;
    }
}
