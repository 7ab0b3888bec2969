/*
 * Wraps an inflated banner layout whose root must be a RelativeLayout, and resolves every child
 * view once so callers can reach them as final fields. bind is the only way to create one. The
 * constructor casts the root and looks up each id through find. A layout that lacks one of the
 * views therefore fails at bind time with a NullPointerException naming the id resource, not later
 * when the view is used.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lansano.otpublishers.headless.R;

/** View binding of fragment_ot_banner: the views the banner fills and listens to. */
public final class FragmentOtBannerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView bannerLogo;
    public final ImageView closeBanner;
    public final TextView summaryTitle;
    public final TextView alertNoticeText;
    public final TextView policyLinkText;
    public final TextView vendorListLinkText;
    public final Button acceptAllButton;
    public final Button rejectAllButton;
    public final Button showPreferencesButton;
    public final TextView cookieSettingsLink;

    private FragmentOtBannerBinding(View view) {
        // The cast throws ClassCastException if the bound view is not a RelativeLayout.
        root = (RelativeLayout) view;
        bannerLogo = find(view, R.id.bannerLogo);
        closeBanner = find(view, R.id.closeBanner);
        summaryTitle = find(view, R.id.summaryTitle);
        alertNoticeText = find(view, R.id.alertNoticeText);
        policyLinkText = find(view, R.id.policyLinkText);
        vendorListLinkText = find(view, R.id.vendorListLinkText);
        acceptAllButton = find(view, R.id.acceptAllButton);
        rejectAllButton = find(view, R.id.rejectAllButton);
        showPreferencesButton = find(view, R.id.showPreferencesButton);
        cookieSettingsLink = find(view, R.id.cookieSettingsLink);
    }

    @NonNull
    public static FragmentOtBannerBinding bind(@NonNull View view) {
        return new FragmentOtBannerBinding(view);
    }

    /**
     * T is fixed by the field being assigned. A view of a different type is therefore rejected by
     * a ClassCastException in the constructor, not in this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
