/*
 * Holds direct references to the views of one item layout rooted in a relative layout. The layout
 * has two switches, an icon, two text views, a divider and an inner relative container, and
 * getRoot returns the outer layout.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class RelativeItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SwitchCompat secondToggle;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView summary;

    @NonNull
    public final RelativeLayout root;

    /**
     * Order decides identity. The first RelativeLayout becomes the root returned by getRoot and
     * the last becomes container. Likewise, the first switch is toggle and the second is
     * secondToggle, so swapping them at the call site swaps their roles.
     */
    public RelativeItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull SwitchCompat switchCompat, @NonNull ImageView imageView, @NonNull SwitchCompat switchCompat2, @NonNull TextView textView, @NonNull View view, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2) {
        this.root = relativeLayout;
        this.toggle = switchCompat;
        this.icon = imageView;
        this.secondToggle = switchCompat2;
        this.label = textView;
        this.divider = view;
        this.summary = textView2;
        this.container = relativeLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
