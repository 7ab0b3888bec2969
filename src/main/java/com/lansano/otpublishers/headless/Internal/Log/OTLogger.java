package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

/** The SDK's log: a line at the given android.util.Log priority under the tag. */
public final class OTLogger {
    private OTLogger() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}
