/*
 * Shows the TV consent flow in a full-screen, non-cancelable bottom sheet, swapping banner,
 * preference center and vendor-list fragments into one container and tracking the visible one in
 * currentScreen. newInstance sets the listener, UI type and configuration that onCreate uses to
 * initialize the shared theme and settings holders and to open either the banner (uiType 0) or the
 * preference center. handleButtonAction maps known button codes either to saving consent on a
 * background thread and dismissing, or to opening a vendor list. handleClose, also run when Back
 * is released, steps currentScreen back, pops the child back stack and dismisses when the last
 * non-banner screen closes.
 */
package com.lansano.otpublishers.headless.UI.tv;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.media.RatingCompat$$ExternalSyntheticOutline0;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OutOfQuotaPolicy$EnumUnboxingLocalUtility;

import com.facebook.appevents.AppEventQueue$$ExternalSyntheticOutline0;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Event.InternalEvent;
import com.lansano.otpublishers.headless.Internal.InternalHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.R;
import com.lansano.otpublishers.headless.UI.Helper.TextStyler;
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils;
import com.lansano.otpublishers.headless.UI.tv.data.OTThemeConfig;
import com.lansano.otpublishers.headless.UI.tv.data.ThemeDataHolder;
import com.lansano.otpublishers.headless.UI.tv.data.UiSettings;
import com.lansano.otpublishers.headless.UI.tv.data.UiSettingsStore;
import com.lansano.otpublishers.headless.UI.tv.data.VendorDetailsData;

import java.util.Map;

public class TvMainFragment extends BottomSheetDialogFragment implements TvPreferenceCenterFragment.PreferenceCenterListener, TvBannerFragment.BannerListener, TvEventHandler.VendorListListener, TvSubScreenFragment.SubScreenListener {

    /**
     * Both are looked up from the sheet's container in setupFullHeight and onDialogShown; they
     * stay null until the dialog is shown.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;

    public FrameLayout bottomSheetLayout;
    /**
     * Stored by onDialogShown so that onConfigurationChanged can resize the same dialog.
     */
    public BottomSheetDialog bottomSheetDialog;
    public Context context;
    /**
     * eventListener, uiType and otConfiguration are filled in by newInstance; onCreate reads
     * uiType to choose the first screen.
     */
    public EventListener eventListener;
    public int uiType;
    /**
     * Created in onCreate only when an activity exists; every InternalEvent sent from here goes
     * through it.
     */
    public TextStyler eventHelper;
    /**
     * Held so that setFocusedButton can write into its arguments; it stays null when the flow
     * starts at the preference center.
     */
    public Fragment bannerFragment;
    public OTConfiguration otConfiguration;
    public OTPublishersHeadlessSDK otPublishersHeadlessSDK;
    // Screen shown: 0 banner, 1 preference center, 3-6 lists opened from them
    public int currentScreen = 0;

    /**
     * Without an activity the fresh metrics keep their zero default, so the problem is logged and
     * 0 is returned.
     */
    public final int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            OTLogger.log(6, "OneTrust", "TV: getActivity() returned null");
        }
        return displayMetrics.heightPixels;
    }

    /**
     * Only the tag goes into the arguments bundle; the listener, UI type and configuration are
     * plain field assignments, so instances must be built here.
     */
    public static TvMainFragment newInstance(String fragmentTag, EventListener eventListener, int uiType, OTConfiguration oTConfiguration) {
        TvMainFragment tvMainFragment = new TvMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_TAG", fragmentTag);
        tvMainFragment.setArguments(bundle);
        tvMainFragment.eventListener = eventListener;
        tvMainFragment.uiType = uiType;
        tvMainFragment.otConfiguration = oTConfiguration;
        return tvMainFragment;
    }

    /**
     * Sets the sheet container to the screen height and its behavior to state 3 (STATE_EXPANDED).
     * A null dialog is replaced by a new one when an activity exists, and nothing changes if the
     * container is not found.
     */
    public final void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        if (getActivity() != null && bottomSheetDialog == null) {
            OTLogger.log(3, "OTTV", "setupFullHeight: null instance found, recreating bottomSheetDialog");
            bottomSheetDialog = new BottomSheetDialog(getActivity());
        }
        FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        this.bottomSheetLayout = frameLayout;
        if (frameLayout != null) {
            this.bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
            ViewGroup.LayoutParams layoutParams = this.bottomSheetLayout.getLayoutParams();
            // For example, on a 1080-pixel-tall display the container becomes 1080 pixels tall.
            int height = getScreenHeight();
            if (layoutParams != null) {
                layoutParams.height = height;
            }
            this.bottomSheetLayout.setLayoutParams(layoutParams);
            this.bottomSheetBehavior.setState(3);
        }
    }

    /**
     * Saving and event dispatch run on a new thread while dismiss runs at once, so the sheet may
     * close before consent is saved.
     */
    public final void saveConsentAndClose(String str, int i) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveConsentAndNotify(str, i);
            }
        }).start();
        dismiss();
    }

    /**
     * Each code is checked by a separate if, and unknown codes do nothing. Each save code pairs an
     * interaction label with the event sent after saving: for example, 11 saves as "Banner - Allow
     * All" and then sends event 3, while 13 and 16 both send 2.
     */
    public void handleButtonAction(int i) {
        if (i == 14) {
            saveConsentAndClose("Preference Center - Confirm", 10);
        }
        if (i == 11) {
            saveConsentAndClose("Banner - Allow All", 3);
        }
        if (i == 12) {
            saveConsentAndClose("Banner - Reject All", 4);
        }
        if (i == 21) {
            saveConsentAndClose("Preference Center - Allow All", 8);
        }
        if (i == 22) {
            saveConsentAndClose("Preference Center - Reject All", 9);
        }
        if (i == 13) {
            saveConsentAndClose("Banner - Close", 2);
        }
        if (i == 16) {
            saveConsentAndClose("Banner - Continue Without Accepting", 2);
        }
        // Codes 15, 17 and 18 open a vendor list and set currentScreen first so that handleClose
        // knows where to return: screen 3 goes back to the banner, and screens 5 and 4 go back to
        // the preference center. Only 18 shows Google vendors.
        if (i == 15) {
            this.currentScreen = 3;
            // Stores 2 under OT_TV_FOCUSED_BTN in the banner's arguments before the list replaces
            // the banner.
            setFocusedButton(2);
            showVendorList(null, false, false);
        }
        if (i == 17) {
            this.currentScreen = 5;
            showVendorList(null, false, false);
        }
        if (i == 18) {
            this.currentScreen = 4;
            showVendorList(null, false, true);
        }
        if (i == 32) {
            saveConsentAndClose("VendorList - Reject All", 20);
        }
        if (i == 31) {
            saveConsentAndClose("VendorList - Allow All", 19);
        }
        if (i == 33) {
            saveConsentAndClose("VendorList - Confirm", 14);
        }
        // Code 23 takes the same path as the Back key.
        if (i == 23) {
            handleClose();
        }
        if (i == 42) {
            saveConsentAndClose("SDKList - Reject All", 22);
        }
        if (i == 41) {
            saveConsentAndClose("SDKList - Allow All", 21);
        }
        if (i == 43) {
            saveConsentAndClose("SDKList - Confirm", 23);
        }
    }

    /**
     * Sends event 12, then replaces the container with a TvEventHandler for the vendor list, with
     * vendorType "iab" unless showGoogleVendors is true. Pushing it as OT_VENDOR_LIST lets
     * handleClose's pop return to the screen underneath. The caller sets currentScreen beforehand.
     */
    public final void showVendorList(Map<String, String> filterMap, boolean isFiltered, boolean showGoogleVendors) {
        eventHelper.sendEvent(new InternalEvent(12), this.eventListener);
        EventListener eventListener = this.eventListener;
        OTPublishersHeadlessSDK oTPublishersHeadlessSDK = this.otPublishersHeadlessSDK;
        OTConfiguration oTConfiguration = this.otConfiguration;
        TvEventHandler tvEventHandler = new TvEventHandler();
        Bundle bundle = new Bundle();
        bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST");
        tvEventHandler.setArguments(bundle);
        tvEventHandler.eventListener = eventListener;
        tvEventHandler.listener = this;
        tvEventHandler.otPublishersHeadlessSDK = oTPublishersHeadlessSDK;
        // Requires otPublishersHeadlessSDK to be set before any list opens.
        tvEventHandler.otVendorUtils = oTPublishersHeadlessSDK.getOtVendorUtils();
        tvEventHandler.isFiltered = isFiltered;
        tvEventHandler.filterMap = filterMap;
        tvEventHandler.vendorType = "iab";
        tvEventHandler.otConfiguration = oTConfiguration;
        if (showGoogleVendors) {
            tvEventHandler.vendorType = "google";
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.tv_main_lyt, tvEventHandler, null);
        fragmentTransaction.addToBackStack("OT_VENDOR_LIST");
        fragmentTransaction.commit();
    }

    /**
     * A rotation or resize changes the screen height, so the stored dialog is resized again.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        setupFullHeight(this.bottomSheetDialog);
    }

    /**
     * Sheet setup waits for onDialogShown, which the show listener runs.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                onDialogShown(dialogInterface);
            }
        });
        return onCreateDialog;
    }

    /**
     * Works in three stages: create the SDK and initialize the shared settings and theme holders,
     * apply an optional SDK theme, then push the first screen, so the first child is handed the
     * SDK created here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getActivity();
        // An SDK assigned earlier is kept; a new one is created only when an activity exists and
        // none is set.
        if (!(this.context == null || this.otPublishersHeadlessSDK != null)) {
            this.otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(this.context);
        }
        // A failure here is logged and onCreate continues; eventHelper is set only if
        // initialization reaches that step.
        try {
            if (this.context != null) {
                UiSettingsStore.getInstance().initialize(this.context);
                OTThemeConfig themeConfig = OTThemeConfig.getInstance();
                themeConfig.initialize(this.context);
                UiSettings.getInstance().initialize(this.context);
                this.eventHelper = new TextStyler();
                // ThemeDataHolder receives its theme data before its own initialize call, and
                // VendorDetailsData gets a separate getThemeData result.
                ThemeDataHolder.getInstance().themeData = themeConfig.getThemeData(this.context);
                ThemeDataHolder.getInstance().initialize(this.context);
                VendorDetailsData.getInstance().themeData = themeConfig.getThemeData(this.context);
            }
        } catch (Exception e) {
            AppEventQueue$$ExternalSyntheticOutline0.m(e, RatingCompat$$ExternalSyntheticOutline0.m("error while initializing data on TV, err = "), 6, "OneTrust");
        }
        Context activity = getActivity();
        if (MobileDataUtils.isEnabled(activity, "OT_TV_CONTAINER")) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0);
            // A missing or empty OT_UX_SDK_THEME falls back to NO_SDK_THEME_OVERRIDE, which
            // matches neither theme value below and leaves the default style.
            String str = "NO_SDK_THEME_OVERRIDE";
            String string = sharedPreferences.getString("OT_UX_SDK_THEME", str);
            if (InternalHelper.isNullOrEmpty(string)) {
                string = str;
            }
            // OT_SDK_UI_THEME and the landscape full-screen value both apply OTSDKTheme with style
            // 0 (STYLE_NORMAL); the second branch rereads the same preference.
            if (string.equals("OT_SDK_UI_THEME")) {
                OTLogger.log(3, "OneTrust", "set theme to OT defined theme ");
                setStyle(0, R.style.OTSDKTheme);
            } else {
                SharedPreferences sharedPreferences2 = activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0);
                String str2 = "NO_SDK_THEME_OVERRIDE";
                String string2 = sharedPreferences2.getString("OT_UX_SDK_THEME", str2);
                if (!InternalHelper.isNullOrEmpty(string2)) {
                    str2 = string2;
                }
                if (str2.equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")) {
                    OTLogger.log(3, "OneTrust", "set theme to OT defined theme ");
                    setStyle(0, R.style.OTSDKTheme);
                }
            }
        }
        if (this.uiType == 0) {
            this.currentScreen = 0;
            OTConfiguration oTConfiguration = this.otConfiguration;
            TvBannerFragment tvBannerFragment = new TvBannerFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("FRAGMENT_TAG", "OT_BANNER");
            tvBannerFragment.setArguments(bundle2);
            tvBannerFragment.listener = this;
            tvBannerFragment.otConfiguration = oTConfiguration;
            this.bannerFragment = tvBannerFragment;
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            // Must come after the bannerFragment assignment, because setFocusedButton writes into
            // that fragment's arguments.
            setFocusedButton(0);
            fragmentTransaction.replace(R.id.tv_main_lyt, this.bannerFragment, null);
            // The banner becomes the stack's first entry, so a screen pushed on top of it sees two
            // entries when closed and returns to the banner instead of dismissing.
            fragmentTransaction.addToBackStack("OT_BANNER");
            fragmentTransaction.commit();
            return;
        }
        showPreferenceCenter();
    }

    /**
     * Sets currentScreen to 1 and pushes the preference center as OT_PC, with this fragment's
     * listener, SDK and configuration.
     */
    public final void showPreferenceCenter() {
        this.currentScreen = 1;
        EventListener eventListener = this.eventListener;
        OTPublishersHeadlessSDK oTPublishersHeadlessSDK = this.otPublishersHeadlessSDK;
        OTConfiguration oTConfiguration = this.otConfiguration;
        TvPreferenceCenterFragment preferenceCenterFragment = new TvPreferenceCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TV_PC_CONTENT", "OT_PC");
        preferenceCenterFragment.setArguments(bundle);
        preferenceCenterFragment.eventListener = eventListener;
        preferenceCenterFragment.listener = this;
        preferenceCenterFragment.otPublishersHeadlessSDK = oTPublishersHeadlessSDK;
        preferenceCenterFragment.otConfiguration = oTConfiguration;
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.tv_main_lyt, preferenceCenterFragment, null);
        fragmentTransaction.addToBackStack("OT_PC");
        fragmentTransaction.commit();
    }

    /**
     * Has an effect only while a banner with an arguments bundle exists; otherwise the index is
     * dropped.
     */
    public final void setFocusedButton(int i) {
        Fragment fragment = this.bannerFragment;
        if (fragment != null && fragment.getArguments() != null) {
            this.bannerFragment.getArguments().putInt("OT_TV_FOCUSED_BTN", i);
        }
    }

    /**
     * Wraps the inflater in an AppCompat Light NoActionBar theme when
     * OutOfQuotaPolicy$EnumUnboxingLocalUtility.m(context) is true.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = this.context;
        return (OutOfQuotaPolicy$EnumUnboxingLocalUtility.m(context) ? layoutInflater.cloneInContext(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar)) : layoutInflater).inflate(R.layout.ot_pc_main_tvfragment, viewGroup, false);
    }

    /**
     * Runs on the thread started by saveConsentAndClose. Events go out only after saveConsent
     * returns: first the action's own code, then event 17 carrying the same label.
     */
    private void saveConsentAndNotify(String str, int i) {
        OTLogger.log(4, "OneTrust", "Saving Consent on BG thread");
        this.otPublishersHeadlessSDK.saveConsent(str);
        eventHelper.sendEvent(new InternalEvent(i), this.eventListener);
        InternalEvent internalEvent = new InternalEvent(17);
        internalEvent.interactionType = str;
        eventHelper.sendEvent(internalEvent, this.eventListener);
    }

    /**
     * Makes the sheet full height, non-cancelable by Back or an outside touch, and unable to
     * collapse or hide. It then sends key events to onDialogKey so that Back goes through
     * handleClose.
     */
    private void onDialogShown(DialogInterface dialogInterface) {
        setupFullHeight(this.bottomSheetDialog = (BottomSheetDialog) dialogInterface);
        FrameLayout frameLayout = (FrameLayout) this.bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        this.bottomSheetLayout = frameLayout;
        if (frameLayout != null) {
            this.bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        }
        this.bottomSheetDialog.setCancelable(false);
        this.bottomSheetDialog.setCanceledOnTouchOutside(false);
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setHideable(false);
        this.bottomSheetBehavior.setPeekHeight(getScreenHeight());
        this.bottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return onDialogKey(dialogInterface, i, keyEvent);
            }
        });
    }

    /**
     * The label is fixed from the screen before currentScreen changes. The checks then run in
     * sequence on the updated value, so one call moves back one level, each step with its own
     * event: 1 → 0, 3 → 0, 4 or 5 → 1, and 6 → 1. From 0, only event 2 is sent.
     */
    public final void handleClose() {
        int i2 = this.currentScreen;
        String str;
        if (i2 == 0) {
            eventHelper.sendEvent(new InternalEvent(2), this.eventListener);
            str = "Banner - Close";
        } else {
            str = "Preference Center - Close";
        }
        if (1 == this.currentScreen) {
            eventHelper.sendEvent(new InternalEvent(6), this.eventListener);
            this.currentScreen = 0;
        }
        int i3 = this.currentScreen;
        if (3 == i3) {
            eventHelper.sendEvent(new InternalEvent(13), this.eventListener);
            this.currentScreen = 0;
        }
        int i4 = this.currentScreen;
        if (4 == i4 || 5 == i4) {
            eventHelper.sendEvent(new InternalEvent(13), this.eventListener);
            this.currentScreen = 1;
        }
        if (6 == this.currentScreen) {
            eventHelper.sendEvent(new InternalEvent(26), this.eventListener);
            this.currentScreen = 1;
        }
        // Closing from the banner pops nothing and never dismisses; any other screen pops its own
        // entry.
        if (!str.equals("Banner - Close")) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            childFragmentManager.popBackStack();
        }
        // popBackStack is asynchronous, so this count still includes the popped entry. For
        // example, a preference center opened directly is the only entry (1), so closing it
        // dismisses; with the banner plus the preference center the count is 2, so closing returns
        // to the banner.
        int i5 = getChildFragmentManager().getBackStackEntryCount();
        if (i5 <= 1 && !str.equals("Banner - Close")) {
            InternalEvent internalEvent = new InternalEvent(17);
            internalEvent.interactionType = str;
            eventHelper.sendEvent(internalEvent, this.eventListener);
            dismiss();
        }
    }

    /**
     * Acts only on release (action 1, ACTION_UP) of key code 4 (KEYCODE_BACK), so one press closes
     * one level; it returns false in every case.
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        handleClose();
        return false;
    }
}
