/*
 * Holds references to a coordinator layout and a nested list binding. The coordinator layout is
 * what view-binding callers get back as the root to attach or display.
 */
package com.lansano.otpublishers.headless.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorLayoutBinding implements ViewBinding {

    @NonNull
    public final OtSdkListBinding bottomFragment;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * getRoot returns the layout given as the third argument, through the coordinatorLayout field.
     */
    public CoordinatorLayoutBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull OtSdkListBinding otSdkListBinding, @NonNull CoordinatorLayout coordinatorLayout2) {
        this.bottomFragment = otSdkListBinding;
        this.coordinatorLayout = coordinatorLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.coordinatorLayout;
    }
}
