// Stand-in for the consent SDK's public API (com.lansano.otpublishers.headless.Public, not on Maven
// Central; the UI part of the SDK lies in src/main/java). Only the members the app calls.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Event.InternalEvent;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.UI.fragment.BannerFragment;
import com.lansano.otpublishers.headless.UI.fragment.PreferenceCenterFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The consent SDK: startSDK obtains the consent data from the stand-in of its server and stores it on
 * the device, and the SDK's own banner and preference centre (src/main/java) show it. Every instance
 * shares the application's context, the loaded data, the choices not saved yet and the listeners, as
 * every caller builds a new instance.
 * <p>
 * Stored in the shared preferences {@link #PREFERENCES}:
 * <ul>
 * <li>{@link #KEY_DATA}: the consent data, a JSON object {"DomainData": {texts of the banner and
 * preference centre ("BannerTitle", "AlertNoticeText", "AlertAllowCookiesText",
 * "BannerRejectAllButtonText", "AlertMoreInfoText", "MainText", "PreferenceCenterConfirmText",
 * "PCenterAllowAllConsentText", "PCenterRejectAllButtonText", "ShowAlertNotice"; the banner shows its
 * buttons where "ShowBannerAcceptButton", "BannerShowRejectAllButton" and "ShowBannerCookieSettings"
 * are true, and reads the other keys BannerFragment names), "Groups":
 * [{"CustomGroupId", "GroupName", "Status": "always active" | "active" | "inactive",
 * "FirstPartyCookies": [{"SdkId"}], "SubGroups": [groups]}]}, "CommonData": {"CmpId", "CmpVersion",
 * "VendorListVersion", "TcfPolicyVersion", "PublisherCountryCode"}, "Vendors":
 * {"IAB vendor id": {vendor}}, "MobileData": {the banner's mobile UI configuration, optional}};</li>
 * <li>{@link #KEY_CONSENTS}: the saved choices, {"groups" | "legInt" | "sdks" | "vendors": {id: 1 or
 * 0}}, vendors keyed "mode:id";</li>
 * <li>{@link #KEY_SAVED_AT}: when consent was last saved (ms).</li>
 * </ul>
 * Status values: 1 given, 0 not given, -1 unknown id.
 */
public class OTPublishersHeadlessSDK {
    public static final String PREFERENCES = "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER";
    public static final String KEY_DATA = "OTT_DOMAIN_DATA";
    public static final String KEY_CONSENTS = "OT_CONSENTS";
    public static final String KEY_SAVED_AT = "OT_CONSENT_SAVED_AT";
    /** The system property naming the URL of the consent data (the consent server's stand-in). */
    public static final String DATA_URL = "consent.data.url";
    private static final String ALWAYS_ACTIVE = "always active";
    private static final String[] CHOICES = {"groups", "legInt", "sdks", "vendors"};
    private static final String IAB = "iab";

    private static final Object LOCK = new Object();
    private static final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();
    /** Hands the events of the SDK's screens to the listeners. */
    private static final EventListener EVENTS = event -> {
        for (OTEventListener listener : listeners) {
            dispatch(listener, event);
        }
    };
    /** The loaded consent data; null until read from the device. */
    private static JSONObject data;
    /** Choices made since the last save. */
    private static JSONObject pending = choices(null);
    /** The language startSDK was given. */
    private static String language = "en";

    /** The application's, set by the latest instance. */
    private static Context context;

    public OTPublishersHeadlessSDK(Context context) {
        OTPublishersHeadlessSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Obtains the consent data from the consent server and stores it on the device, as the SDK does. The
     * server can't be had: its stand-in is the data file at the URL that the system property
     * {@link #DATA_URL} names (server.Backend serves it). Without the setting, or while that URL can't be
     * read, the data stored on the device answers; the CDN named by storageLocation is not reached.
     */
    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
                         OTSdkParams params, OTCallback callback) {
        synchronized (LOCK) {
            data = null;
            language = languageCode;
        }
        String url = System.getProperty(DATA_URL);
        if (url == null) {
            answer(callback, domainIdentifier + " (" + languageCode + ") from the device; " + storageLocation + " is not reached");
            return;
        }
        new Thread(() -> {
            String source = domainIdentifier + " (" + languageCode + ") from " + url;
            try (InputStream in = new URL(url).openStream()) {
                JSONObject fetched = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                synchronized (LOCK) {
                    prefs().edit().putString(KEY_DATA, fetched.toString()).commit();
                    data = fetched;
                }
            } catch (IOException | JSONException e) {
                source += " failed (" + e + "), from the device";
            }
            String from = source;
            new Handler(Looper.getMainLooper()).post(() -> answer(callback, from));
        }, "consent-sdk").start();
    }

    private void answer(OTCallback callback, String source) {
        JSONObject loaded;
        synchronized (LOCK) {
            loaded = data();
        }
        if (loaded.length() > 0) {
            callback.onSuccess(new OTResponse("OneTrust", 200, "Consent data for " + source, loaded.toString()));
        } else {
            callback.onFailure(new OTResponse("OneTrust", 404, "No consent data for " + source, ""));
        }
    }

    public JSONObject getDomainInfo() {
        synchronized (LOCK) {
            return copy(data());
        }
    }

    public JSONObject getDomainGroupData() {
        return part("DomainData");
    }

    public JSONObject getCommonData() {
        return part("CommonData");
    }

    /** The IAB vendors by id, each with its saved "consent". */
    public JSONObject getVendorListData() {
        JSONObject vendors = part("Vendors");
        JSONObject saved = saved().optJSONObject("vendors");
        for (Iterator<String> ids = vendors.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject vendor = vendors.optJSONObject(id);
            String key = IAB + ":" + id;
            if (vendor != null && saved.has(key)) {
                put(vendor, "consent", saved.optInt(key));
            }
        }
        return vendors;
    }

    /** The texts the banner shows; null while no consent data is loaded. */
    public JSONObject getBannerData() {
        JSONObject domainData = getDomainGroupData();
        return domainData.length() > 0 ? domainData : null;
    }

    /** True while consent data is loaded, asks for the banner and no consent has been saved. */
    public boolean shouldShowBanner() {
        JSONObject domainData = getDomainGroupData();
        return domainData.length() > 0 && domainData.optBoolean("ShowAlertNotice", true)
                && !prefs().contains(KEY_SAVED_AT);
    }

    public int getConsentStatusForGroupId(String groupId) {
        JSONObject group = findGroup(getDomainGroupData().optJSONArray("Groups"), groupId);
        if (group == null) {
            return -1;
        }
        if (ALWAYS_ACTIVE.equalsIgnoreCase(group.optString("Status"))) {
            return 1;
        }
        JSONObject saved = saved().optJSONObject("groups");
        if (saved.has(groupId)) {
            return saved.optInt(groupId);
        }
        return "active".equalsIgnoreCase(group.optString("Status")) ? 1 : 0;
    }

    /** IAB purposes are groups of the consent data. */
    public int getPurposeConsentLocal(String purposeId) {
        return getConsentStatusForGroupId(purposeId);
    }

    /** The SDK's own saved status, else that of the group that lists it. */
    public int getConsentStatusForSDKId(String sdkId) {
        JSONObject saved = saved().optJSONObject("sdks");
        if (saved.has(sdkId)) {
            return saved.optInt(sdkId);
        }
        String groupId = groupOfSdk(getDomainGroupData().optJSONArray("Groups"), sdkId);
        return groupId == null ? -1 : getConsentStatusForGroupId(groupId);
    }

    public void addEventListener(OTEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void updatePurposeConsent(String groupId, boolean consented) {
        choose("groups", groupId, consented);
    }

    public void updatePurposeLegitInterest(String groupId, boolean allowed) {
        choose("legInt", groupId, allowed);
    }

    public void updateVendorConsent(String vendorListMode, String vendorId, boolean consented) {
        choose("vendors", vendorListMode + ":" + vendorId, consented);
    }

    public void updateAllSDKConsentStatus(JSONArray sdkIds, boolean consented) {
        for (int i = 0; i < sdkIds.length(); i++) {
            choose("sdks", sdkIds.optString(i), consented);
        }
    }

    /**
     * Saves the choices: all given for an interaction type naming "Allow All", all refused (but the
     * always-active groups) for one naming "Reject All", else the choices made since the last save.
     */
    public void saveConsent(String interactionType) {
        synchronized (LOCK) {
            JSONObject saved = saved();
            boolean allowAll = interactionType.contains("Allow All");
            if (allowAll || interactionType.contains("Reject All")) {
                int status = allowAll ? 1 : 0;
                setAll(saved.optJSONObject("groups"), getDomainGroupData().optJSONArray("Groups"), status);
                put(saved, "sdks", new JSONObject());
                JSONObject vendors = saved.optJSONObject("vendors");
                for (Iterator<String> ids = part("Vendors").keys(); ids.hasNext(); ) {
                    put(vendors, IAB + ":" + ids.next(), status);
                }
            } else {
                for (String kind : CHOICES) {
                    JSONObject target = saved.optJSONObject(kind);
                    JSONObject chosen = pending.optJSONObject(kind);
                    for (Iterator<String> ids = chosen.keys(); ids.hasNext(); ) {
                        String id = ids.next();
                        put(target, id, chosen.optInt(id));
                    }
                }
            }
            pending = choices(null);
            prefs().edit().putString(KEY_CONSENTS, saved.toString())
                    .putLong(KEY_SAVED_AT, System.currentTimeMillis()).apply();
            writeTcString();
        }
    }

    /**
     * Writes the IAB TCF v2 consent string (core segment) of the saved choices to the app's default
     * preferences as IABTCF_TCString: the purposes are the groups "IAB2V2_n", the vendors those of the
     * consent data, the CMP and list versions come from its "CommonData".
     */
    private void writeTcString() {
        JSONObject common = getCommonData();
        JSONObject vendors = getVendorListData();
        long now = System.currentTimeMillis() / 100;
        StringBuilder bits = new StringBuilder();
        bits(bits, 2, 6);
        bits(bits, now, 36);
        bits(bits, now, 36);
        bits(bits, common.optInt("CmpId"), 12);
        bits(bits, common.optInt("CmpVersion"), 12);
        bits(bits, 1, 6);
        letters(bits, language);
        bits(bits, common.optInt("VendorListVersion"), 12);
        bits(bits, common.optInt("TcfPolicyVersion"), 6);
        bits(bits, 2, 2); // service-specific, standard texts
        bits(bits, 0, 12); // no special features
        for (int purpose = 1; purpose <= 24; purpose++) {
            bits(bits, getPurposeConsentLocal("IAB2V2_" + purpose) == 1 ? 1 : 0, 1);
        }
        // The legInt choices saved through updatePurposeLegitInterest never reach these bits in
        // this stub, unlike a TCF CMP, which sets the legitimate-interest purpose bits from those
        // statuses.
        bits(bits, 0, 25); // no legitimate-interest purposes, purpose one treated as usual
        letters(bits, common.optString("PublisherCountryCode", "AA"));
        int maxVendor = 0;
        for (Iterator<String> ids = vendors.keys(); ids.hasNext(); ) {
            maxVendor = Math.max(maxVendor, Integer.parseInt(ids.next()));
        }
        bits(bits, maxVendor, 16);
        bits(bits, 0, 1); // a bit field
        for (int vendor = 1; vendor <= maxVendor; vendor++) {
            JSONObject entry = vendors.optJSONObject(String.valueOf(vendor));
            bits(bits, entry != null && entry.optInt("consent") == 1 ? 1 : 0, 1);
        }
        bits(bits, 0, 17 + 12); // no legitimate-interest vendors, no publisher restrictions
        while (bits.length() % 8 != 0) {
            bits.append('0');
        }
        byte[] bytes = new byte[bits.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
        }
        // Only IABTCF_TCString is stored here, whereas a TCF CMP also stores IABTCF_gdprApplies,
        // IABTCF_CmpSdkID, IABTCF_PolicyVersion, IABTCF_PurposeConsents, IABTCF_VendorConsents and
        // the other IABTCF_ keys in these default preferences.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("IABTCF_TCString", Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)).apply();
    }

    private static void bits(StringBuilder bits, long value, int width) {
        for (int bit = width - 1; bit >= 0; bit--) {
            bits.append((value >> bit & 1) == 1 ? '1' : '0');
        }
    }

    /** Two letters, six bits each (A = 0). */
    private static void letters(StringBuilder bits, String code) {
        for (int i = 0; i < 2; i++) {
            bits(bits, Character.toUpperCase(code.charAt(i)) - 'A', 6);
        }
    }

    /**
     * Shows the consent banner (the SDK's BannerFragment) over the activity; nothing while no
     * consent data is loaded.
     */
    public void showBannerUI(FragmentActivity activity) {
        if (getBannerData() == null) {
            return;
        }
        BannerFragment banner = new BannerFragment();
        banner.setSdk(this);
        banner.setEventListener(EVENTS);
        banner.show(activity.getSupportFragmentManager(), "OT_BANNER");
        for (OTEventListener listener : listeners) {
            listener.onShowBanner(reason(OTUIDisplayReason.BANNER_NO_CONSENT));
        }
    }

    /** Shows the consent groups to choose from; nothing while no consent data is loaded. */
    public void showPreferenceCenterUI(FragmentActivity activity) {
        if (getDomainGroupData().length() == 0) {
            return;
        }
        PreferenceCenterFragment preferenceCenter = PreferenceCenterFragment.newInstance("OT_PC", EVENTS, null);
        preferenceCenter.setOtPublishersHeadlessSDK(this);
        preferenceCenter.show(activity.getSupportFragmentManager(), "OT_PC");
        InternalEvent shown = new InternalEvent(5);
        shown.displayReason = reason(OTUIDisplayReason.PREFERENCE_CENTER_BY_APP);
        EVENTS.onEvent(shown);
    }

    /** Hands an event of the SDK's screens to the app's listeners. */
    private static void dispatch(OTEventListener listener, InternalEvent event) {
        switch (event.type) {
            case 2: listener.onHideBanner(); break;
            case 3: listener.onBannerClickedAcceptAll(); break;
            case 4: listener.onBannerClickedRejectAll(); break;
            case 5: listener.onShowPreferenceCenter(event.displayReason); break;
            case 6: listener.onHidePreferenceCenter(); break;
            case 7: listener.onPreferenceCenterPurposeConsentChanged(event.itemId, event.status); break;
            case 8: listener.onPreferenceCenterAcceptAll(); break;
            case 9: listener.onPreferenceCenterRejectAll(); break;
            case 10: listener.onPreferenceCenterConfirmChoices(); break;
            case 12: listener.onShowVendorList(); break;
            case 13: listener.onHideVendorList(); break;
            case 14: listener.onVendorConfirmChoices(); break;
            case 15: listener.onVendorListVendorConsentChanged(event.itemId, event.status); break;
            case 17: listener.allSDKViewsDismissed(event.source); break;
            default: break;
        }
    }

    private static OTUIDisplayReason reason(int code) {
        return new OTUIDisplayReason(code, OTUIDisplayReason.getResponseMessage(code));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The loaded consent data, read from the device on first use. Call holding LOCK. */
    private JSONObject data() {
        if (data == null) {
            data = parse(prefs().getString(KEY_DATA, null));
        }
        return data;
    }

    private JSONObject part(String name) {
        synchronized (LOCK) {
            JSONObject part = data().optJSONObject(name);
            return part == null ? new JSONObject() : copy(part);
        }
    }

    private JSONObject saved() {
        return choices(prefs().getString(KEY_CONSENTS, null));
    }

    private static void choose(String kind, String id, boolean given) {
        synchronized (LOCK) {
            put(pending.optJSONObject(kind), id, given ? 1 : 0);
        }
    }

    /** Sets the status of every group and subgroup but the always-active ones. */
    private static void setAll(JSONObject target, JSONArray groups, int status) {
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (!ALWAYS_ACTIVE.equalsIgnoreCase(group.optString("Status"))) {
                put(target, group.optString("CustomGroupId"), status);
            }
            setAll(target, group.optJSONArray("SubGroups"), status);
        }
    }

    private static JSONObject findGroup(JSONArray groups, String groupId) {
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (groupId.equals(group.optString("CustomGroupId"))) {
                return group;
            }
            JSONObject sub = findGroup(group.optJSONArray("SubGroups"), groupId);
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    private static String groupOfSdk(JSONArray groups, String sdkId) {
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            JSONArray sdks = group.optJSONArray("FirstPartyCookies");
            for (int j = 0; sdks != null && j < sdks.length(); j++) {
                if (sdkId.equals(sdks.optJSONObject(j).optString("SdkId"))) {
                    return group.optString("CustomGroupId");
                }
            }
            String inSub = groupOfSdk(group.optJSONArray("SubGroups"), sdkId);
            if (inSub != null) {
                return inSub;
            }
        }
        return null;
    }

    /** A choices object with its four maps, from stored JSON or empty. */
    private static JSONObject choices(String json) {
        JSONObject choices = parse(json);
        for (String kind : CHOICES) {
            if (choices.optJSONObject(kind) == null) {
                put(choices, kind, new JSONObject());
            }
        }
        return choices;
    }

    private static JSONObject parse(String json) {
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static JSONObject copy(JSONObject json) {
        return parse(json.toString());
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
