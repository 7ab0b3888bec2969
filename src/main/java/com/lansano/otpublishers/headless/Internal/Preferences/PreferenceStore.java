package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences, where the IAB keys are stored for other SDKs to read. */
public class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void removeKey(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
