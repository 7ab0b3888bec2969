/*
 * Turns codes 1 to 3 into Grant, Deny and NoToggle, and any other code into the text "null"; also
 * keeps a shared zzcxi instance.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import com.google.android.gms.internal.ads.zzcxi;

public final class ToggleState$EnumUnboxingLocalUtility {
    public static final zzcxi adsInstance = new zzcxi();

    public static String stringValueOf(int value) {
        return value != 1 ? value != 2 ? value != 3 ? "null" : "NoToggle" : "Deny" : "Grant";
    }
}
