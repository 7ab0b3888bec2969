// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served): a plain
// analytics client that takes the events the app logs and writes them to the Android log. Only the
// members the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** One client for the process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Takes any name here; the real client drops invalid or reserved names.
        Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
