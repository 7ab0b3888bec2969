/*
 * Builds and runs a TV consent banner screen as a Fragment. onCreateView inflates
 * ot_banner_tvfragment and binds its views, then reads the initial focus index from the arguments.
 * It takes its styling data from UI.b.b.a.b() into g, places the buttons by the configured
 * alignment, and styles the texts, logo, buttons, close controls and an optional QR code before
 * requesting initial focus. After that, onFocusChange restyles whichever control gains or loses
 * focus, and onKey forwards presses to h, which must be set to an e before keys arrive. The field
 * f must hold a Context before onCreateView runs, which onAttach and onCreate ensure.
 */
package com.lansano.otpublishers.headless.UI.b.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.transition.ViewOverlayApi18$$ExternalSyntheticOutline1;
import androidx.work.OutOfQuotaPolicy$EnumUnboxingLocalUtility;

import com.google.gson.stream.JsonToken$EnumUnboxingLocalUtility;
import com.lansano.otpublishers.headless.Internal.Helper.u;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.R;
import com.lansano.otpublishers.headless.UI.Helper.d;
import com.lansano.otpublishers.headless.UI.UIProperty.b0;
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class a extends Fragment implements View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Context used for preferences, styling and system services; set in onAttach and replaced by
     * the hosting activity in onCreate.
     */
    public Context f;
    public Button c,d_2,e;
    /**
     * Selects which control gets first focus: 0 picks the first visible one, 1 the button e and 2
     * the button t. Read from the OT_TV_FOCUSED_BTN argument, and 0 when that is absent.
     */
    public int v;
    public TextView a_3,b_2,l,m,y;
    public ImageView o,p,w;
    public LinearLayout i,x,j,k;
    public View n;
    public TextView q,r,s;
    public Button t,u_2;
    /**
     * Receiver of key actions, never assigned here. onKey casts it to e, so a caller must set it
     * to an e instance before any key event, or the cast or call throws.
     */
    public a_2 h;
    /**
     * Filled in onCreateView and read again by both listeners, so they rely on onCreateView having
     * run first.
     */
    public com.lansano.otpublishers.headless.UI.b.b.a g;
    /**
     * Optional configuration whose getPcLogo supplies the local logo; it is not assigned here, and
     * each use checks it for null.
     */
    public OTConfiguration z;

    /**
     * Visibility comes from textProperty.f and color from textProperty.c, and Color.parseColor
     * throws IllegalArgumentException for an unparseable string. Unlike the TextView-first
     * overload below, this one keeps the property's visibility and passes the text textProperty.e
     * to Helper.f even when it is null.
     */
    public final void a(com.lansano.otpublishers.headless.UI.UIProperty.b0 textProperty, TextView textView){
        textView.setVisibility(textProperty.f);
        textView.setTextColor(Color.parseColor(textProperty.c));
        com.lansano.otpublishers.headless.UI.Helper.f textStyler = new com.lansano.otpublishers.headless.UI.Helper.f();
        textStyler.a(f,textView,textProperty.e);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        f = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so its fields survive
        // activity recreation.
        setRetainInstance(true);
        f =getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When OutOfQuotaPolicy$EnumUnboxingLocalUtility.m returns true for f, inflation uses a
        // clone of the inflater themed with Theme_AppCompat_Light_NoActionBar.
        if (OutOfQuotaPolicy$EnumUnboxingLocalUtility.m(f)) {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(f, R.style.Theme_AppCompat_Light_NoActionBar));
        }
        View view = inflater.inflate(R.layout.ot_banner_tvfragment, container, false);
        c = view.findViewById(R.id.btn_accept_TV);
        d_2 = view.findViewById(R.id.btn_reject_TV);
        e = view.findViewById(R.id.btn_mp_TV);
        a_3 = view.findViewById(R.id.banner_title_tv);
        b_2 = view.findViewById(R.id.banner_desc_tv);
        i = view.findViewById(R.id.banner_tv_layout);
        l = view.findViewById(R.id.banner_iab_title_tv);
        m = view.findViewById(R.id.banner_iab_desc_tv);
        n = view.findViewById(R.id.ot_tv_button_divider);
        o = view.findViewById(R.id.tv_close_banner);
        p = view.findViewById(R.id.ot_tv_banner_logo);
        r = view.findViewById(R.id.banner_ad_after_desc_tv);
        q = view.findViewById(R.id.banner_ad_after_title_tv);
        s = view.findViewById(R.id.banner_ad_after_dpd_tv);
        t = view.findViewById(R.id.btn_VL_link_TV);
        u_2 = view.findViewById(R.id.tv_close_banner_text);
        j = view.findViewById(R.id.button_layout_bottom);
        k = view.findViewById(R.id.button_layout);
        x = view.findViewById(R.id.tv_qr_code_banner);
        w = view.findViewById(R.id.qrcode_img_tv_banner);
        y = view.findViewById(R.id.tv_qr_code_text_banner);
        c.setOnKeyListener(this);
        d_2.setOnKeyListener(this);
        e.setOnKeyListener(this);
        o.setOnKeyListener(this);
        t.setOnKeyListener(this);
        u_2.setOnKeyListener(this);

        // w and y also get this listener, but onKey has no branch for their ids, so for them it
        // only returns false.
        w.setOnKeyListener(this);
        y.setOnKeyListener(this);

        // Focus listeners cover the four buttons and both close controls, matching the branches in
        // onFocusChange.
        c.setOnFocusChangeListener(this);
        d_2.setOnFocusChangeListener(this);
        e.setOnFocusChangeListener(this);
        t.setOnFocusChangeListener(this);
        u_2.setOnFocusChangeListener(this);
        o.setOnFocusChangeListener(this);


        // v stays 0 when there are no arguments or the key is absent, which selects the
        // first-visible-control rule at the end.
        if (getArguments() != null) {
            if (getArguments().containsKey("OT_TV_FOCUSED_BTN")) {
                v = getArguments().getInt("OT_TV_FOCUSED_BTN");
            }
        }

        g = com.lansano.otpublishers.headless.UI.b.b.a.b();
        String buttonAlignment = com.lansano.otpublishers.headless.UI.b.b.b.a().q;
        // The check is case-insensitive, so "Bottom" or "BOTTOM" also moves the buttons into the
        // bottom row; the value must not be null, or equalsIgnoreCase throws.
        if(buttonAlignment.equalsIgnoreCase("bottom")) {
            j.setVisibility(View.VISIBLE);
            n.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // All four buttons share one params object, and weight 1 on each gives them equal
            // shares of the row. setMargins takes pixels, so the 20 left and 10 right margins do
            // not scale with screen density.
            params.weight = 1.0f;
            params.setMargins(20,0,10,0);
            params.gravity = Gravity.CENTER_VERTICAL;
            // The buttons are detached from k first, since addView throws IllegalStateException
            // for a child that still has a parent.
            k.removeAllViewsInLayout();
            j.addView(c,params);
            j.addView(d_2, params);
            j.addView(e, params);
            j.addView(t, params);

        }
        else{
            // Side alignment leaves the buttons in k and shows the divider n instead of the bottom
            // row.
            j.setVisibility(View.GONE);
            n.setVisibility(View.VISIBLE);
            k.setVisibility(View.VISIBLE);
        }

        // Title, description and the two IAB texts each take visibility, color and text from their
        // own property in g.f.
        a(g.f.c,a_3);
        a(g.f.e,b_2);
        a(g.f.d,l);
        a(g.f.f,m);

        TextView afterTextView = null;
        com.lansano.otpublishers.headless.UI.UIProperty.b0 afterDetailsProperty = g.f.g;
        String afterDetailsText = afterDetailsProperty.e;
        String afterDetailsPosition = g.d;
        // The after-details text is shown only when Internal.b.c returns false for its text and
        // afterDetailsProperty.a() is true; otherwise q, r and s keep their layout state.
        if(!com.lansano.otpublishers.headless.Internal.b.c(afterDetailsText)) {
            if(afterDetailsProperty.a()) {
                // g.d picks the slot: "AfterTitle" uses q, "AfterDPD" uses s, and any other value
                // falls to r. A null g.d would throw in this String switch.
                switch (afterDetailsPosition){
                    case "AfterTitle":
                        afterTextView = q;
                        break;
                    case "AfterDPD":
                        afterTextView = s;
                        break;
                    default:
                        afterTextView = r;
                        break;
                }
                a(afterTextView,afterDetailsProperty);
            }
        }

        // The logo block runs only when g.f.n.b() is true; otherwise p keeps the layout's image.
        if(g.f.n.b()) {
            // preferences of the active profile when multiple profiles are enabled
            SharedPreferences defaultPref = f.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
            SharedPreferences sharedPref = defaultPref;
            // With multiple profiles enabled, reads go to the active profile's store, which is
            // chosen by OT_ACTIVE_PROFILE_ID from the default store.
            if (ViewOverlayApi18$$ExternalSyntheticOutline1.m(Boolean.FALSE,
                    f.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0),
                    "OT_ENABLE_MULTI_PROFILE", false)) {
                sharedPref = new com.lansano.otpublishers.headless.Internal.Preferences.f(f, defaultPref,
                        defaultPref.getString("OT_ACTIVE_PROFILE_ID", ""));
            }
            // When OTT_LOAD_OFFLINE_DATA is set, the network is not checked and the local logo
            // from z is used.
            if(!sharedPref.getBoolean("OTT_LOAD_OFFLINE_DATA", false)) {
                SharedPreferences defaultOfflinePref = f.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                SharedPreferences offlinePref = defaultOfflinePref;
                if (ViewOverlayApi18$$ExternalSyntheticOutline1.m(Boolean.FALSE,
                        f.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0),
                        "OT_ENABLE_MULTI_PROFILE", false)) {
                    offlinePref = new com.lansano.otpublishers.headless.Internal.Preferences.f(f, defaultOfflinePref,
                            defaultOfflinePref.getString("OT_ACTIVE_PROFILE_ID", ""));
                }
                // the network state is only checked when offline data has been set
                boolean offline = false;
                // Example: with the flag true and no active network, connected is false and
                // offline is true, so the local logo is used. With the flag false, offline stays
                // false and the remote logo is requested even without a network.
                if (offlinePref.getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false)) {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) f.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                    JsonToken$EnumUnboxingLocalUtility.m("isConnected = ", connected, 4, "NWUtils");
                    offline = !connected;
                }
                if(offline) {
                    // application has logo
                    if (z != null && z.getPcLogo() != null) {
                        p.setImageDrawable(z.getPcLogo());
                    }
                }
                else {
                    // A malformed URL is logged and leaves defaultBannerLogoString null, and u.a
                    // still receives the raw imageUrl and the ic_ot drawable.
                    String imageUrl = g.f.n.a();
                    String defaultBannerLogoString =null;
                    try {
                        defaultBannerLogoString = OTCustomConfigurator.getProxyDomainURLString(new OTProxyType.BannerLogo(new URL(imageUrl)));
                    } catch (MalformedURLException e) {

                        OTLogger.a(6, "TV_BANNER", "Error while fetching Banner Logo using proxy" + e.getMessage());
                    }
                    u.a(p, defaultBannerLogoString, imageUrl, R.drawable.ic_ot, 10000, "Banner");
                }
            }
            else {
                // application has logo
                if (z != null && z.getPcLogo() != null) {
                    p.setImageDrawable(z.getPcLogo());
                }
            }
        }

        // The divider takes the description text color, and the banner body and bottom row share
        // the background color from g.a().
        n.setBackgroundColor(Color.parseColor(g.f.e.c));
        String bannerBackgroundColor = g.a();
        i.setBackgroundColor(Color.parseColor(bannerBackgroundColor));
        j.setBackgroundColor(Color.parseColor(bannerBackgroundColor));
        // Each button is passed with its own property: c with g.f.i, d_2 with g.f.j, e with
        // g.f.k_2 and t with g.g.
        d.a(g.f.i,c);
        d.a(g.f.j,d_2);
        d.a(g.f.k_2,e);
        d.a(g.g,t);
        com.lansano.otpublishers.headless.UI.Helper.a buttonProperties = g.e;
        // Draws the close icon o in its unfocused state.
        a(false , g.f.i);

        o.setVisibility(buttonProperties.m);


        // The close text is set and styled only when Internal.b.c returns false for
        // buttonProperties.a(); its visibility from buttonProperties.q is applied either way.
        if (!com.lansano.otpublishers.headless.Internal.b.c(buttonProperties.a())) {

            u_2.setText(buttonProperties.a());

            // When u.a reports the p.h flag, the text control goes through d.a with p; otherwise
            // a(String, Button) draws it as an underlined text link.
            if (u.a(buttonProperties.p.h, false)) {
                d.a(buttonProperties.p ,u_2);

            } else {

                a(buttonProperties.b(),u_2);
            }
        }
        u_2.setVisibility(buttonProperties.q);

        com.lansano.otpublishers.headless.UI.UIProperty.k qrCodeConfig = g.f.l;
        String qrCodeURL = qrCodeConfig.b;
        try {

            // The QR block appears only when u.a reports qrCodeConfig.d, Internal.b.c returns
            // false for the URL and the mobiledatautils check for OT_BANNER passes; otherwise x is
            // hidden.
            if (u.a(qrCodeConfig.d, false)  && !com.lansano.otpublishers.headless.Internal.b.c(qrCodeURL)
                    && com.lansano.otpublishers.headless.UI.mobiledatautils.b.a(getActivity(), "OT_BANNER")) {
                x.setVisibility(View.VISIBLE);
                // The QR image uses the banner background and description colors, matching the
                // rest of the banner.
                OTQRCodeUtils.a(qrCodeURL, getActivity(), g.a(),g.f.e.c,w, false);

                String qrCodeLabel = qrCodeConfig.a.e;
                if (!com.lansano.otpublishers.headless.Internal.b.c(qrCodeLabel)) {
                    y.setText(qrCodeLabel);
                }
                if (!com.lansano.otpublishers.headless.Internal.b.c(g.f.e.c)) {
                    y.setTextColor(Color.parseColor(g.f.e.c));
                }
            } else {
                x.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            // Any exception here, including a bad color string, is logged and ends the QR setup,
            // and x may already be visible at that point.
            OTLogger.a(6,"TV_BANNER","setQRCodeIfConfigured() : " + e);
        }



        // For v 0, focus goes to the first control whose value is 0, checked in the order c, d_2,
        // e, o, u_2; for o and u_2 these are the values given to setVisibility, where 0 is
        // View.VISIBLE. If none matches, or v is not 0, 1 or 2, no focus is requested here.
        if(v == 0){
            if(g.f.i.c() == 0){
                c.requestFocus();
            }
            else if(g.f.j.c() == 0){
                d_2.requestFocus();
            }
            else if(g.f.k_2.c() == 0){
                e.requestFocus();
            }
            else if (buttonProperties.m == 0){
                o.requestFocus();
            }
            else if (buttonProperties.q == 0){
                u_2.requestFocus();
            }
        }else if(v ==1){
                e.requestFocus();
        }else if(v == 2){
                t.requestFocus();
        }
            return view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The id checks are independent ifs, and the parameter v hides the field v.
        if (v.getId() == R.id.btn_accept_TV) {
            d.b(hasFocus, c, g.f.i);
        }
        if (v.getId() == R.id.btn_reject_TV) {
            d.b(hasFocus, d_2, g.f.j);
        }
        if (v.getId() == R.id.btn_mp_TV) {
            d.b(hasFocus, e, g.f.k_2);

        }
        if (v.getId() == R.id.btn_VL_link_TV) {
            d.b(hasFocus, t, g.g);
        }
        if (v.getId() == R.id.tv_close_banner_text) {
            com.lansano.otpublishers.headless.UI.UIProperty.c closeButtonProperties = g.e.p;
            // When u.a reports the p.h flag, d.b handles both states. Otherwise focus applies d.b
            // and clears the underline, and losing focus restores color, underline, tint and zero
            // elevation through a(String, Button).
            if (u.a(closeButtonProperties.h, false)) {
                d.b(hasFocus, u_2, closeButtonProperties);
            } else {
                String closeButtonTextColor = g.e.b();

                if (hasFocus) {
                    // Apply focus properties.
                    d.b(true, u_2, closeButtonProperties);

                    // Remove underline for focused TV button
                    u_2.setPaintFlags(u_2.getPaintFlags() & (~ Paint.UNDERLINE_TEXT_FLAG));
                } else {
                    a(closeButtonTextColor,u_2);
                }
            }
        }
        if (v.getId() == R.id.tv_close_banner) {
            // The close icon reuses g.f.i, the same property passed with c, for both focus states.
            a(hasFocus,g.f.i);
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Each branch fires only when d.a(keyCode, event) returns KeyEvent.KEYCODE_DPAD_LEFT, and
        // passes its own code to e.a: 11 for c, 12 for d_2, 13 for o, 16 for u_2 and 15 for t.
        if (v.getId() == R.id.btn_accept_TV && d.a(keyCode, event)
                == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((e) this.h).a(11);
        }
        if (v.getId() == R.id.btn_reject_TV && d.a(keyCode, event)
                == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((e) this.h).a(12);
        }
        if (v.getId() == R.id.btn_mp_TV && d.a(keyCode, event)
                == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Instead of a code, the button e builds an event of type 5 carrying display reason
            // 210 and its message, and passes it to handler.h.a with handler.f. It then calls
            // handler.c() and handler.b(1), in that order.
            e handler = (e) this.h;
            OTUIDisplayReason reason = new OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210));
            com.lansano.otpublishers.headless.Internal.Event.b uiEvent = new com.lansano.otpublishers.headless.Internal.Event.b(5);
            uiEvent.f = reason;
            handler.h.a(uiEvent, handler.f);
            handler.c();
            handler.b(1);
        }
        if (v.getId() == R.id.tv_close_banner && d.a(keyCode, event)
                == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((e) this.h).a(13);
        }
        if (v.getId() == R.id.tv_close_banner_text && d.a(keyCode, event)
                == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((e) this.h).a(16);
        }
        if (v.getId() == R.id.btn_VL_link_TV && d.a(keyCode, event)
                == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((e) this.h).a(15);
        }
        // Returning false leaves every key unconsumed, so the system's own focus navigation still
        // handles it.
        return false;
    }

    /**
     * Empty type used only as the declared type of h; onKey casts h to e.
     */
    public interface a_2{

    }
    /**
     * Used for the after-details text: it forces VISIBLE whatever the property says, applies
     * textProperty.c as the color and styles the text only when it is non-null.
     */
    public final void a(TextView textView,com.lansano.otpublishers.headless.UI.UIProperty.b0 textProperty) {
        TextView textViewControl = textView;

        com.lansano.otpublishers.headless.UI.Helper.f textStyler = new com.lansano.otpublishers.headless.UI.Helper.f();

        textViewControl.setVisibility(View.VISIBLE);
        textViewControl.setTextColor(Color.parseColor(textProperty.c));
        String text = textProperty.e;
        if(text != null) {
            textStyler.a(f, textViewControl, text);
        }
    }

    /**
     * Both callers pass g.f.i and apply the result to the close icon o. With focus, the background
     * is tinted from i and the icon from j, but only when Internal.b.c returns false for both.
     * Without focus, the background takes the description color and the icon the banner
     * background.
     */
    public final void a(boolean hasFocus , com.lansano.otpublishers.headless.UI.UIProperty.c acceptButtonProperty){
        // The gradient is built from the property's k and i, the banner background, the
        // description color and o itself.
        GradientDrawable gradientDrawable =d.a(hasFocus ,
                acceptButtonProperty.k, acceptButtonProperty.i,g.a(),g.f.e.c,o);
        if (hasFocus) {
            // Apply focus properties.
            if (!com.lansano.otpublishers.headless.Internal.b.c(acceptButtonProperty.i)
                    && !com.lansano.otpublishers.headless.Internal.b.c(acceptButtonProperty.j)) {
                o.getBackground().setTint(Color.parseColor(acceptButtonProperty.i));
                o.getDrawable().setTint(Color.parseColor(acceptButtonProperty.j));
            }
        } else {
            // Reset the focus effects
            o.getBackground().setTint(Color.parseColor(g.f.e.c));
            o.getDrawable().setTint(Color.parseColor(g.a()));
        }
        // o's background is replaced by the gradient only when Internal.b.c returns false for the
        // property's d; otherwise the tinted background stays.
        if(!com.lansano.otpublishers.headless.Internal.b.c(acceptButtonProperty.d)){
            o.setBackground(gradientDrawable);
        }

    }
    /**
     * Draws u_2 as a text link: it sets the color only when Internal.b.c returns false for
     * textColor, adds the underline that onFocusChange clears on focus, and tints the background
     * with the banner color so it blends in.
     */
    public final void a(String textColor,Button closeBtn) {
        if (!com.lansano.otpublishers.headless.Internal.b.c(textColor)) {
            closeBtn.setTextColor(Color.parseColor(textColor));
        }
        // Underline the button text
        closeBtn.setPaintFlags(closeBtn.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);

        closeBtn.getBackground().setTint(Color.parseColor(g.a()));

        // Remove the button elevation
        closeBtn.setElevation(0);
    }
}
