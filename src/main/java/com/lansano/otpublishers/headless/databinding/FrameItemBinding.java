/*
 * Holds direct references to the child views of one item layout whose root is a frame layout.
 * Callers can set its texts and switch state without repeated view lookups, and getRoot hands back
 * that frame for attaching to a parent.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class FrameItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView footer;

    @NonNull
    public final View separator;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final SwitchCompat toggle;

    /**
     * Arguments are matched to fields by position: the first TextView becomes title, then
     * description, subtitle and footer in that order. Swapping text views at the call site
     * relabels the item without any error.
     */
    public FrameItemBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull SwitchCompat switchCompat, @NonNull View view, @NonNull TextView textView4) {
        this.root = frameLayout;
        this.title = textView;
        this.container = relativeLayout;
        this.description = textView2;
        this.subtitle = textView3;
        this.toggle = switchCompat;
        this.separator = view;
        this.footer = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
