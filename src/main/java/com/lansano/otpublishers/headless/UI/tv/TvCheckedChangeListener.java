/*
 * Records that the consent toggle on the purpose details screen was flipped by merging it into the
 * fragment's changedToggles flag: a value above 1 becomes 3, and any other value becomes 1.
 */
package com.lansano.otpublishers.headless.UI.tv;

import android.widget.CompoundButton;

public final class TvCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final TvPurposeDetailsFragment fragment;

    public TvCheckedChangeListener(TvPurposeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Flags: 1 consent toggled, 2 legitimate interest toggled, 3 both
        this.fragment.changedToggles = this.fragment.changedToggles > 1 ? 3 : 1;
    }
}
