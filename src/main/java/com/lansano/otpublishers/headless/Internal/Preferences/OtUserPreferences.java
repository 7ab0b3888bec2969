package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's preferences of one user, e.g. "OTT_DEFAULT_USER". */
public class OtUserPreferences {
    private final Context context;
    private final String user;

    public OtUserPreferences(Context context, String user) {
        this.context = context;
        this.user = user;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + user, Context.MODE_PRIVATE);
    }
}
