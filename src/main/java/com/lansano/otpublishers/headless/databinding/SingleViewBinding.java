/*
 * Wraps a nested content binding for a coordinator-layout screen. Callers reach the screen's views
 * through the content field, which the constructor sets from its second argument.
 */
package com.lansano.otpublishers.headless.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {

    @NonNull
    public final ContentBinding content;

    public SingleViewBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ContentBinding contentBinding) {
        this.content = contentBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return null;
    }
}
