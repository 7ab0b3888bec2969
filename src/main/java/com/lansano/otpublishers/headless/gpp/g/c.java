/*
 * Builds the Connecticut (CTDPA) section of a GPP string from stored GPP server data, saves it to
 * the default shared preferences, and forwards analytics events. a() first calls
 * shouldComputeConnecticutString(), then b(), and writes b()'s result under IABGPP_12_String. Both
 * checks and b() read either a profile-scoped f view or the base preferences file, depending on
 * the stored multi-profile flag. b() parses the stored JSON, asks the consent helper d for each
 * field's value, formats those values with gpp.f.a, joins them in a fixed key order and encodes
 * the result with gpp.a.a. The single field a_3 is shared by all of these paths.
 */
package com.lansano.otpublishers.headless.gpp.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.formats.zzb;
import com.google.android.gms.internal.ads.zzei;
import com.google.android.gms.internal.ads.zzexj;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.lansano.otpublishers.headless.Internal.Helper.u;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.f;
import com.lansano.otpublishers.headless.gpp.b;

import java.util.HashMap;
import java.util.Map;

import org.acra.prefs.SharedPreferencesFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class c implements AnalyticsEventLogger {
    /**
     * Cast to Context by a(), b() and shouldComputeConnecticutString(), and to AnalyticsConnector
     * by logEvent(); a call whose cast does not match the object's real type throws
     * ClassCastException.
     */
    public Object a_3;


    public c(Object a_3) {
        this.a_3 = a_3;
    }

    /**
     * Any exception from the check or from b(), including JSONException, ends in the catch block,
     * so nothing is stored on failure.
     */
    public void a() {

        try {

            // return if GPP is disabled or the template is not CTDPA
            if (!shouldComputeConnecticutString()) {
                return;
            }

            // Get the CTDPA string
            String ctdpaString = b();


            OTLogger.a(4, "OneTrust", "Gpp - CTDPA (Connecticut) String : " + ctdpaString);

            //save the latest CTDPA string to preference
            if (!com.lansano.otpublishers.headless.Internal.b.c(ctdpaString)) {
                // The write is guarded by the same Internal.b.c test used on templateType and
                // gppData; apply() saves asynchronously.
                PreferenceManager.getDefaultSharedPreferences((Context) this.a_3).edit()
                        .putString("IABGPP_12_String", ctdpaString).apply();
            }
        } catch (Exception e) {
            OTLogger.a(6, "OneTrust", "computeConnecticutString failed:" + e);
        }
    }

    /**
     * Returns true only when OT_GPP_IS_ENABLED is true, the template type passes the Internal.b.c
     * test, equals CTDPA ignoring case, and the US National flag is off.
     */
    private boolean shouldComputeConnecticutString() {
        Context appContext = (Context) this.a_3;

        String String_template = "OTT_DEFAULT_USER";
        // Both this method and b() open the same preferences file, named from this fixed prefix
        // plus suffix.
        String string = "com.lansano.otpublishers.headless.preference" + String_template;

        SharedPreferences defaultSharedPref = appContext.getSharedPreferences(string, Context.MODE_PRIVATE);


        //check if profile is available
        boolean isProfileEnabled = u.a(appContext.getSharedPreferences("com.lansano.otpublishers.headless.preference" + String_template, Context.MODE_PRIVATE).getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()), false);


        String activeProfileId = "";
        f vendorsProfilePref = null;

        // The multi-profile flag is stored as a string and parsed by u.a, with false as the
        // fallback; when it is set, reads go through an f view bound to the stored active profile
        // id.
        if (isProfileEnabled) {
            activeProfileId = defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "");
            vendorsProfilePref = new f(appContext, defaultSharedPref, activeProfileId);

        }

        //use the profile preferences if multi profile is enabled, else the default ones
        SharedPreferences sharedPref = isProfileEnabled ? vendorsProfilePref : defaultSharedPref;


        String default_template="";

        // Same file and same flag as above, so gppString_pref is resolved by the same rule as
        // sharedPref.
        SharedPreferences vendorsDefaultPref = appContext.getSharedPreferences("com.lansano.otpublishers.headless.preference" + String_template, Context.MODE_PRIVATE);

        boolean isProfileEnabled_gppstring = u.a(appContext.getSharedPreferences("com.lansano.otpublishers.headless.preference" + String_template, Context.MODE_PRIVATE).getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()), false);
        f gppSharedPref=null;

        if (isProfileEnabled_gppstring) {
            String profileId = vendorsDefaultPref.getString("OT_ACTIVE_PROFILE_ID", "");
            gppSharedPref = new f(appContext, vendorsDefaultPref, profileId);
        }

        SharedPreferences gppString_pref = isProfileEnabled_gppstring? gppSharedPref:vendorsDefaultPref;

        new b(appContext);

        //GPP not enabled - return
        if (!(gppString_pref.getBoolean("OT_GPP_IS_ENABLED", false))) {
            return false;
        }

        // Get the GPP template type
        String templateType = sharedPref.getString("OT_TEMPLATE_TYPE", default_template);

        if (!com.lansano.otpublishers.headless.Internal.b.c(templateType)) {
            // the US National flag overrides the template type
            boolean isUsNat = sharedPref.getBoolean("OT_USE_GPP_USNATIONAL", false);

            // Example: a template of "ctdpa" with the flag off gives true; with the flag on,
            // "USNATIONAL" is compared instead, so the result is false whatever the template is.
            return "CTDPA".equalsIgnoreCase(isUsNat ?"USNATIONAL":templateType);
        }
        // A template type that fails the Internal.b.c test means no CTDPA string is computed.
        return false;
    }

    /**
     * Throws JSONException if categoryIds or general holds something that is not a JSON object;
     * a() catches it.
     */
    public String b() throws JSONException {
        Context appContext = (Context) this.a_3;

        String String_template = "OTT_DEFAULT_USER";
        SharedPreferences plainSharedPref = appContext.getSharedPreferences("com.lansano.otpublishers.headless.preference" + String_template, Context.MODE_PRIVATE);

        boolean isProfileEnabled_gppstring = u.a(appContext.getSharedPreferences("com.lansano.otpublishers.headless.preference" + String_template, Context.MODE_PRIVATE).getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()), false);
        f splitSharedPref = null;

        if (isProfileEnabled_gppstring) {

            String profileId = plainSharedPref.getString("OT_ACTIVE_PROFILE_ID", "");
            splitSharedPref = new f(appContext, plainSharedPref, profileId);
        }

        new b(appContext);

        // Server data comes from the profile view when multi-profile is on, otherwise from the
        // plain file.
        String gppData=(isProfileEnabled_gppstring?splitSharedPref:plainSharedPref).getString("OT_GPP_SERVER_DATA","");

        // Get the GPP data
        JSONObject gppData_new =  com.lansano.otpublishers.headless.Internal.b.c(gppData)?new JSONObject() :  (JSONObject)getGppData(gppData);

        // No categoryIds key means there is nothing to encode, so an empty string is returned.
        if (!gppData_new.has("categoryIds")) {
            return "";
        }

        // Get the categoryIds from GPP data
        JSONObject categoryIds = gppData_new.getJSONObject("categoryIds");

        // Get the general object from GPP data
        JSONObject general = new JSONObject();
        // general stays an empty object unless a non-empty one is stored; in that case every
        // optBoolean call below reads false, so the known-child and MSPA fields all become 0.
        if (gppData_new.has("general") && !zzb.a(gppData_new.getJSONObject("general"))) {
            general = gppData_new.getJSONObject("general");
        }

        // Return blank if categoryIds is blank
        if (zzb.a(categoryIds)) {
            return "";
        }

        // Create new GPPConsentHelper using application context
        com.lansano.otpublishers.headless.gpp.d gppConsentHelper = new com.lansano.otpublishers.headless.gpp.d((Context) this.a_3);

        // Get values for sale opt-out, targeted ad opt-out etc. from category ids
        String salePICategory = categoryIds.optString("salePI");
        String targetedAdCategory = categoryIds.optString("targetedAd");

        // The sharing notice is derived from both the sale and the targeted-ad categories
        // together.
        int SharingOptOutNotice = gppConsentHelper.a(salePICategory,
                targetedAdCategory);
        Boolean SaleOptOutNoticeAPI = gppConsentHelper.b(salePICategory);
        Boolean TargetedAdOptOutNoticeAPI = gppConsentHelper.b(targetedAdCategory);

        // The helper's Boolean answers are turned into 1 or 0 before formatting.
        int SaleOptOutNotice = SaleOptOutNoticeAPI ?1:0;
        int TargetedAdOptOutNotice = TargetedAdOptOutNoticeAPI ?1:0;
        int SaleOptOut = gppConsentHelper.a(salePICategory);
        int TargetedAdOptOut = gppConsentHelper.a(targetedAdCategory);
        Map allCategories = zzexj.a(general, categoryIds,
                gppConsentHelper);
        // Known-child opt-out is asked from the helper only when general marks it applicable;
        // otherwise it is 0.
        int KnownChildOptOut = (general.optBoolean("knownChildApplicable")) ?
                gppConsentHelper.a(categoryIds.optString("knownChildProcess")) :
                0;
        allCategories.put("knownChildProcess", KnownChildOptOut);
        StringBuilder KnownChildSensitiveDataProcessingBuilder = new StringBuilder();
        // Appends the three known-child entries in this order, and that order is their position in
        // the section.
        zzexj.a(allCategories,
                KnownChildSensitiveDataProcessingBuilder,
                new String[]{"knownChildProcess", "knownChildSell", "knownChildShare"});
        StringBuilder SensitiveDataProcessingStringBuilder = zzei.a(general, categoryIds,
                gppConsentHelper);

        boolean isMspaEnabled = general.optBoolean("isMSPAEnabled");
        int MspaCovered = gppConsentHelper.a(isMspaEnabled);

        int MspaOptOutNotice=0;
        int MspaServiceProviderMode=0;
        String MspaOptionMode;

        // If MSPA NOT Covered, consider default value as 0,
        // else check if "Opt Out Option Mode" is Opt-Out/Service Provider
        if (isMspaEnabled && !com.lansano.otpublishers.headless.Internal.b.c(MspaOptionMode =
                general.optString("mspaOptionMode"))) {
            boolean modeValue = "Opt-Out".equals(MspaOptionMode);
            MspaOptOutNotice = gppConsentHelper.a(modeValue);
            MspaServiceProviderMode = gppConsentHelper.a(!modeValue);
        }

        // A HashMap keeps no order, so orderedKeys alone fixes the field sequence.
        HashMap ctdpaMap = new HashMap();
        // Version is formatted with 6 as the second argument; every other numeric field uses 2.
        ctdpaMap.put("Version", com.lansano.otpublishers.headless.gpp.f.a(1, 6));
        ctdpaMap.put("sharingNotice", com.lansano.otpublishers.headless.gpp.f.a(SharingOptOutNotice, 2));
        ctdpaMap.put("saleOptOutNotice", com.lansano.otpublishers.headless.gpp.f.a(SaleOptOutNotice, 2));
        ctdpaMap.put("targetingAdNotice", com.lansano.otpublishers.headless.gpp.f.a(TargetedAdOptOutNotice, 2));
        ctdpaMap.put("saleOptOut", com.lansano.otpublishers.headless.gpp.f.a(SaleOptOut, 2));
        ctdpaMap.put("targetOptOut", com.lansano.otpublishers.headless.gpp.f.a(TargetedAdOptOut, 2));
        ctdpaMap.put("sensitiveDataOptOut", SensitiveDataProcessingStringBuilder.toString());
        ctdpaMap.put("knownChildApplicable", KnownChildSensitiveDataProcessingBuilder.toString());
        ctdpaMap.put("mspaCovered", com.lansano.otpublishers.headless.gpp.f.a(MspaCovered, 2));
        ctdpaMap.put("mspaOptOutMode", com.lansano.otpublishers.headless.gpp.f.a(MspaOptOutNotice, 2));
        ctdpaMap.put("mspaServiceProvMode", com.lansano.otpublishers.headless.gpp.f.a(MspaServiceProviderMode, 2));

        // The section is built in this key order and then encoded by gpp.a.a, so reordering or
        // renaming keys changes the encoded output.
        String[] orderedKeys = {"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice",
                "saleOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable",
                "mspaCovered" ,"mspaOptOutMode", "mspaServiceProvMode"};

        // Create the CTDPA section string using the specified
        // order of keys
        String ctdpaSection = SharedPreferencesFactory.a(ctdpaMap, orderedKeys);

        // Encode the CTDPA section
        return com.lansano.otpublishers.headless.gpp.a.a(ctdpaSection);
    }

    /**
     * Returns an empty JSONObject when parsing fails, which leads b() to return an empty string at
     * the categoryIds check.
     */
    private Object getGppData(final String store) {
        // Parse the stored GPP data
        String str;
        try {
            return new JSONObject(store);
        } catch (JSONException e) {
            str = "getGppData failed :" + e;
        }
        OTLogger.a(6, "OneTrust", "GPPStringHandler" + str);
        //inflate blank json
        return new JSONObject();
    }

    /**
     * Forwards every event to the AnalyticsConnector with the origin "clx", passing the name and
     * bundle through unchanged.
     */
    @Override
    public void logEvent(final String s, final Bundle bundle) {
        ((AnalyticsConnector) this.a_3).logEvent("clx", s, bundle);
    }
}
