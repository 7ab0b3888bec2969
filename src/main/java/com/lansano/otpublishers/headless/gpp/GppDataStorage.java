/*
 * Persists GPP values in shared preferences under a fixed set of keys, each tagged as int or
 * string in keyTypes. The constructor fills that map, and every bulk operation walks it.
 * saveFromJson copies matching JSON fields in, the two read methods copy stored values out into a
 * JSON object, and the clear methods remove keys. Which TCF EU v2 non-standard key is tracked
 * depends on a template flag read when the map is built.
 */
package com.lansano.otpublishers.headless.gpp;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.OtUserPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceStore;
import com.lansano.otpublishers.headless.Internal.InternalHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GppDataStorage {
    /**
     * Tags are boxed Integers, so they are compared with equals. A key with any other tag is
     * skipped by the save and read loops but is still removed by readAndClearPreferences and
     * clearAllPreferences.
     */
    public static final Integer TYPE_INT = 10;
    public static final Integer TYPE_STRING = 30;
    // Preference key -> stored value type (TYPE_INT or TYPE_STRING)
    public Map<String, Integer> keyTypes = new HashMap<>();
    public PreferenceStore preferenceStore;
    public Context context;

    public GppDataStorage(Context context) {
        preferenceStore = new PreferenceStore(context);
        this.context = context;
        // Must come after the context assignment, because initKeyTypes reads the template flag
        // through this.context.
        initKeyTypes();
    }

    /**
     * For example, IABGPP_TCFEU2_CmpSdkID matches and IABGPP_USP1_Version does not.
     */
    public static boolean isTcfEu2Key(String key) {
        return !InternalHelper.isNullOrEmpty(key) && key.startsWith("IABGPP_TCFEU2_");
    }

    /**
     * Only keys already in keyTypes are copied, so extra JSON fields are ignored. Each value is
     * written with the type its tag names: IABGPP_HDR_Version goes through optInt and putInt, and
     * IABGPP_HDR_GppString goes through optString and putString. Each write uses its own editor
     * and apply call.
     */
    public void saveFromJson(JSONObject json) {
        for (String key : keyTypes.keySet()) {
            if (!InternalHelper.isNullOrEmpty(key)) {
                Integer value = keyTypes.get(key);
                if (json.has(key) && TYPE_INT.equals(value)) {
                    preferenceStore.sharedPreferences.edit().putInt(key, json.optInt(key)).apply();
                }
                if (json.has(key) && TYPE_STRING.equals(value)) {
                    preferenceStore.sharedPreferences.edit().putString(key, json.optString(key)).apply();
                }
            }
        }
    }

    /**
     * Unlike saveFromJson, this writes the given key as a string without consulting keyTypes. When
     * the JSON lacks the key, the stored value is left untouched.
     */
    public final void saveStringFromJson(JSONObject json, String key) {
        if (json.has(key)) {
            preferenceStore.sharedPreferences.edit().putString(key, json.optString(key)).apply();
        }
    }

    /**
     * Copies each stored tracked value into jsonObject, then calls removeKey for every tracked key
     * whether or not it was stored.
     */
    public final void readAndClearPreferences(JSONObject jsonObject) throws JSONException {
        for (String key : keyTypes.keySet()) {
            if (!InternalHelper.isNullOrEmpty(key)) {
                Integer value = keyTypes.get(key);
                // contains is checked first, so absent keys are left out of the JSON rather than
                // written with the -1 default.
                if (TYPE_INT.equals(value) && preferenceStore.sharedPreferences.contains(key)) {
                    jsonObject.put(key, preferenceStore.sharedPreferences.getInt(key,
                            -1));
                }
                if (TYPE_STRING.equals(value) && preferenceStore.sharedPreferences.contains(key)) {
                    jsonObject.put(key, preferenceStore.getString(key));
                }
                preferenceStore.removeKey(key);
            }
        }
    }

    /**
     * Copies the stored GPP values into the given JSON object.
     */
    public final void readPreferencesToJson(JSONObject jsonObject) throws JSONException {
        // Same lookup as readAndClearPreferences, but nothing is removed, so repeated calls give
        // the same output while the stored values are unchanged.
        for (String key : keyTypes.keySet()) {
            if (!InternalHelper.isNullOrEmpty(key)) {
                Integer value = keyTypes.get(key);
                if (TYPE_INT.equals(value) && preferenceStore.sharedPreferences.contains(key)) {
                    jsonObject.put(key, preferenceStore.sharedPreferences.getInt(key,
                            -1));
                }
                if (TYPE_STRING.equals(value) && preferenceStore.sharedPreferences.contains(key)) {
                    jsonObject.put(key, preferenceStore.getString(key));
                }
            }
        }
    }

    /**
     * Registers each tracked key with its type tag. put overwrites existing entries, but a
     * repeated call after the template flag changes adds the other non-standard key alongside the
     * first.
     */
    public final void initKeyTypes() {
        keyTypes.put("IABGPP_HDR_GppString", TYPE_STRING);
        keyTypes.put("IABGPP_HDR_Version", TYPE_INT);
        keyTypes.put("IABGPP_HDR_Sections", TYPE_STRING);
        keyTypes.put("IABGPP_GppSID", TYPE_STRING);
        keyTypes.put("IABGPP_2_String", TYPE_STRING);
        keyTypes.put("IABGPP_6_String", TYPE_STRING);
        keyTypes.put("IABGPP_7_String", TYPE_STRING);
        keyTypes.put("IABGPP_8_String", TYPE_STRING);
        keyTypes.put("IABGPP_9_String", TYPE_STRING);
        keyTypes.put("IABGPP_10_String", TYPE_STRING);
        keyTypes.put("IABGPP_12_String", TYPE_STRING);
        keyTypes.put("IABGPP_11_String", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_CmpSdkID", TYPE_INT);
        keyTypes.put("IABGPP_TCFEU2_CmpSdkVersion", TYPE_INT);
        keyTypes.put("IABGPP_TCFEU2_PolicyVersion", TYPE_INT);
        keyTypes.put("IABGPP_TCFEU2_gdprApplies", TYPE_INT);
        keyTypes.put("IABGPP_TCFEU2_PublisherCC", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PurposeOneTreatment", TYPE_INT);

        // Reads the flag from the OTT_DEFAULT_USER preferences and defaults to false. Without a
        // stored flag, UseNonStandardStacks is tracked instead of UseNonStandardTexts.
        boolean iab2V2TypeFlag = new OtUserPreferences(context, "OTT_DEFAULT_USER").getPreferences().getBoolean("IS_IAB2_V2_TEMPLATE_FLAG", false);
        OTLogger.log(3, "IAB2V2Flow", "Is iab2V2TypeFlag = " + iab2V2TypeFlag);
        if (iab2V2TypeFlag) {
            keyTypes.put("IABGPP_TCFEU2_UseNonStandardTexts", TYPE_INT);
        } else {
            keyTypes.put("IABGPP_TCFEU2_UseNonStandardStacks", TYPE_INT);
        }

        keyTypes.put("IABGPP_TCFEU2_VendorConsents", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_VendorLegitimateInterests", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PurposeConsents", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PurposeLegitimateInterests", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_SpecialFeaturesOptIns", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherConsent", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherLegitimateInterests", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesConsents", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions1", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions2", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions3", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions4", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions5", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions6", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions7", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions8", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions9", TYPE_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions10", TYPE_STRING);
        keyTypes.put("IABGPP_USP1_Version", TYPE_INT);
        keyTypes.put("IABGPP_USP1_Notice", TYPE_STRING);
        keyTypes.put("IABGPP_USP1_OptOut", TYPE_STRING);
        keyTypes.put("IABGPP_USP1_LSPACovered", TYPE_STRING);
    }

    /**
     * Rebuilds the key map if it is empty, then removes every tracked key. The second check
     * returns early only if initKeyTypes added nothing.
     */
    public void clearAllPreferences() {
        if (keyTypes.isEmpty()) {
            initKeyTypes();
        }

        if (keyTypes.keySet().isEmpty()) {
            return;
        }

        for (String key : keyTypes.keySet()) {
            if (!InternalHelper.isNullOrEmpty(key)) {
                preferenceStore.removeKey(key);
            }
        }
    }

    /**
     * Same flow as clearAllPreferences, but it removes only keys passing isTcfEu2Key. For example,
     * IABGPP_TCFEU2_PurposeConsents is removed, while IABGPP_GppSID and the IABGPP_USP1_ keys
     * stay.
     */
    public void clearTcfEu2Preferences() {
        if (keyTypes.isEmpty()) {
            initKeyTypes();
        }

        if (keyTypes.keySet().isEmpty()) {
            return;
        }

        for (String key : keyTypes.keySet()) {
            if (isTcfEu2Key(key)) {
                preferenceStore.removeKey(key);
            }
        }
    }

    /**
     * Writes the header string, section ids and current section id exactly as given, and always
     * stores version 1. It does not consult keyTypes or touch the per-section string keys.
     */
    public void saveGppData(String gppString, String sectionIds, String gppSID) {
        OTLogger.log(3, "GppDataStorage", "Saving Gpp data to default Shared Preferences");
        OTLogger.log(3, "OneTrust", "Gpp string: " + gppString);
        preferenceStore.sharedPreferences.edit().putString("IABGPP_HDR_GppString", gppString).apply();
        OTLogger.log(3, "GppDataStorage", "Gpp version: 1");
        preferenceStore.sharedPreferences.edit().putInt("IABGPP_HDR_Version", 1).apply();
        OTLogger.log(3, "GppDataStorage", "Gpp Section Ids: " + sectionIds);
        preferenceStore.sharedPreferences.edit().putString("IABGPP_HDR_Sections", sectionIds).apply();
        OTLogger.log(3, "GppDataStorage", "Gpp current region section id: " + gppSID);
        preferenceStore.sharedPreferences.edit().putString("IABGPP_GppSID", gppSID).apply();
    }
}
