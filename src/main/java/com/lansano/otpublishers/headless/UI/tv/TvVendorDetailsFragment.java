/*
 * Shows one vendor's details on a TV screen and lets the remote toggle that vendor's consent or
 * open its privacy notice. onCreateView inflates the layout, loads vendorJson into the shared
 * VendorDetailsData, styles the views from the shared OTThemeConfig and sets the checkbox from the
 * vendor's stored consent. The focus and key listeners are this fragment itself: focus swaps
 * between button colors and default colors, and keys are translated through
 * ButtonStyler.resolveKeyAction before acting. vendorJson and sdk must be set before the view is
 * created, and actionListener must be a TvEventHandler, because it is cast to one whenever it is
 * used. The sendConsentEvents flag keeps the initial checkbox setup from emitting a consent event
 * while user toggles still do.
 */
package com.lansano.otpublishers.headless.UI.tv;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.core.widget.CompoundButtonCompat$Api21Impl;
import androidx.fragment.app.Fragment;
import androidx.work.OutOfQuotaPolicy$EnumUnboxingLocalUtility;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Event.InternalEvent;
import com.lansano.otpublishers.headless.Internal.InternalHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.R;
import com.lansano.otpublishers.headless.UI.Helper.ButtonStyler;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.tv.data.OTThemeConfig;
import com.lansano.otpublishers.headless.UI.tv.data.VendorDetailsData;

import org.json.JSONObject;

import java.util.Objects;

public class TvVendorDetailsFragment extends Fragment implements View.OnKeyListener, View.OnFocusChangeListener {

    public LinearLayout consentLayout, liLayout;
    public String defaultColor;
    public EventListener eventListener;
    public TextView consentLabelTv, vendorNameTv, privacyNoticeTv;
    public CheckBox consentCheckBox;
    public CardView consentCard;
    public RelativeLayout consentRootLayout ;
    /**
     * Declared as an empty interface but always cast to TvEventHandler where used, so any other
     * implementation throws ClassCastException.
     */
    public VendorDetailsActionListener actionListener;
    public OTPublishersHeadlessSDK sdk;
    public Context context;
    public JSONObject vendorJson;
    public OTThemeConfig uiConfig;
    public VendorDetailsData vendorData;
    public ScrollView scrollView;
    /**
     * Starts true, is cleared in onCreateView before the initial setChecked, and is set back to
     * true only by a key-driven toggle.
     */
    public boolean sendConsentEvents = true;

    /**
     * Both color states map to color1, so the checkbox tint is the same checked or unchecked;
     * color2 fills only the consent row. Color.parseColor throws IllegalArgumentException for an
     * unparseable color string.
     */
    public final void applyColors(String color1, String color2) {
        int[][] iArry = new int[][]{
                new int[]{
                        android.R.attr.state_checked
                },
                new int[]{
                }
        };

        ColorStateList csl = new ColorStateList(iArry, new int[]{
                Color.parseColor(color1), Color.parseColor(color1)
        });
        CompoundButtonCompat$Api21Impl.setButtonTintList(consentCheckBox, csl);

        consentLabelTv.setTextColor(Color.parseColor(color1));
        consentLayout.setBackgroundColor(Color.parseColor(color2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Depending on a check on the context captured in onCreate, inflation uses a clone of the
        // inflater wrapped in the AppCompat light no-action-bar theme; otherwise the given
        // inflater is used as is.
        View view = (OutOfQuotaPolicy$EnumUnboxingLocalUtility.m(context) ? inflater.cloneInContext(new ContextThemeWrapper(context,
                R.style.Theme_AppCompat_Light_NoActionBar)) : inflater).inflate(R.layout.ot_vendor_details_tv_fragment, container, false);

        vendorData = VendorDetailsData.getInstance();
        vendorNameTv = view.findViewById(R.id.vendor_name_tv);
        privacyNoticeTv = view.findViewById(R.id.vendors_privacy_notice_tv);
        consentRootLayout = view.findViewById(R.id.vd_linearLyt_tv);
        consentCard = view.findViewById(R.id.tv_vd_card_consent);
        consentLayout = view.findViewById(R.id.vd_consent_lyt);
        liLayout = view.findViewById(R.id.vd_li_lyt);
        consentLabelTv = view.findViewById(R.id.vd_consent_label_tv);
        consentCheckBox = view.findViewById(R.id.tv_vd_consent_cb);
        scrollView = view.findViewById(R.id.bg_main);

        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The id is trimmed so surrounding whitespace in the JSON does not reach the SDK
                // or the event.
                String vendorId = vendorJson.optString("id").trim();
                // The SDK write happens on every checked change, including the one from initial
                // setup; only the event below is gated by sendConsentEvents.
                sdk.updateVendorConsent("google", vendorId, isChecked);
                if (sendConsentEvents) {
                    InternalEvent event = new InternalEvent(15);
                    event.itemId = vendorId;
                    // Event status encodes the checked state as 1 for checked and 0 for unchecked.
                    event.status = isChecked ? 1 : 0;
                    if (eventListener != null) {
                        eventListener.onEvent(event);
                    } else {
                        OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                    }
                }
                // The action listener is required to be set
                Objects.requireNonNull((TvEventHandler) actionListener);
            }
        });

        consentCard.setOnKeyListener(this);
        consentCard.setOnFocusChangeListener(this);

        privacyNoticeTv.setOnKeyListener(this);
        privacyNoticeTv.setOnFocusChangeListener(this);

        liLayout.setVisibility(View.GONE);
        // Must run before the name and privacy notice text are read from vendorData, since that
        // shared instance holds whatever vendor was loaded last.
        vendorData.load(vendorJson, "google");
        uiConfig = OTThemeConfig.getInstance();

        scrollView.setSmoothScrollingEnabled(true);
        vendorNameTv.setText(vendorData.vendorName);
        privacyNoticeTv.setText(vendorData.privacyNoticeText);

        consentLabelTv.setText(uiConfig.getConsentLabel(false));
        consentCard.setVisibility(View.VISIBLE);

        //Disable event
        sendConsentEvents = false;
        // Only a stored consent of exactly 1 checks the box; a missing key gives 0 and leaves it
        // unchecked.
        consentCheckBox.setChecked(vendorJson.optInt("consent") == 1);

        String backgroundColor = uiConfig.getBackgroundColor();
        // Derived from the theme background and reused as the unfocused fill for both the consent
        // row and the privacy notice.
        defaultColor = new ButtonStyler().getDefaultColor(backgroundColor);

        String textColor = uiConfig.getTextColor();
        vendorNameTv.setTextColor(Color.parseColor(textColor));
        privacyNoticeTv.setTextColor(Color.parseColor(textColor));
        consentRootLayout.setBackgroundColor(Color.parseColor(uiConfig.getBackgroundColor()));
        consentCard.setCardElevation(1.0F);
        applyColors(textColor, defaultColor);
        return view;
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        // Focus raises the card from elevation 1 to 6 and switches to button colors; losing focus
        // restores the values set in onCreateView.
        if (view.getId() == R.id.tv_vd_card_consent) {
            if (isFocused) {
                ButtonProperty buttonProperty = uiConfig.uiProperty.buttonProperty;
                applyColors(buttonProperty.textColor, buttonProperty.backgroundColor);
                consentCard.setCardElevation(6.0F);
            } else {
                // Lost focus
                applyColors(uiConfig.getTextColor(), defaultColor);
                consentCard.setCardElevation(1.0F);
            }
        }

        // A separate if rather than else-if, but a view has one id, so at most one branch applies
        // per call.
        if (view.getId() == R.id.vendors_privacy_notice_tv) {
            if (isFocused) {
                // Gained focus
                privacyNoticeTv.setBackgroundColor(Color.parseColor(uiConfig.uiProperty.buttonProperty.backgroundColor));
                privacyNoticeTv.setTextColor(Color.parseColor(uiConfig.uiProperty.buttonProperty.textColor));
            } else {
                // Lost focus
                privacyNoticeTv.setBackgroundColor(Color.parseColor(defaultColor));
                privacyNoticeTv.setTextColor(Color.parseColor(uiConfig.getTextColor()));
            }
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int action;
        if (view.getId() == R.id.tv_vd_card_consent) {
            action = ButtonStyler.resolveKeyAction(keyCode, keyEvent);
            // Toggling inverts the current state, and enabling events first makes this user-driven
            // change emit a consent event.
            if (action == KeyEvent.KEYCODE_DPAD_LEFT) {
                sendConsentEvents = true;
                consentCheckBox.setChecked(!consentCheckBox.isChecked());
            }
        }
        if (view.getId() == R.id.vendors_privacy_notice_tv) {
            action = ButtonStyler.resolveKeyAction(keyCode, keyEvent);
            if (action == KeyEvent.KEYCODE_DPAD_LEFT) {
                ButtonStyler buttonStyler = new ButtonStyler();
                OTThemeConfig otThemeConfig = this.uiConfig;
                // The URL and text come from the vendor last loaded into the shared
                // VendorDetailsData.
                buttonStyler.openPrivacyNotice(this.getActivity(), vendorData.privacyNoticeUrl, vendorData.privacyNoticeText, otThemeConfig.uiProperty.buttonProperty);

            }
        }

        // Back on key release is passed on as code 23, but the method does not return here, so the
        // check below still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            ((TvEventHandler) actionListener).handleKeyEvent(23);
        }

        // resolveKeyAction is evaluated again; only a result of 24 consumes the key, so toggles,
        // notice openings and back presses return false.
        if(ButtonStyler.resolveKeyAction(keyCode, keyEvent) == 24){
            ((TvEventHandler) actionListener).handleKeyEvent(24);
            return true;
        }
        return false;
    }

    /**
     * Prefers the privacy notice when it shows text, otherwise the consent card; before
     * onCreateView both are null and nothing happens.
     */
    public void focusFirstElement() {
        if (privacyNoticeTv != null && !InternalHelper.isNullOrEmpty(privacyNoticeTv.getText().toString())) {
            privacyNoticeTv.requestFocus();
        } else if (consentCard != null) {
            consentCard.requestFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because onCreateView uses it for the theme check before inflating.
        context = getContext();
    }

    public interface VendorDetailsActionListener {
    }
}
