/*
 * Applies the legitimate-interest toggle on the TV purpose details screen. The new state is
 * written to the SDK for the group in the fragment's groupJson and reported through
 * notifyStatusChanged, then carried down to subgroups or up to the parent. It ends by refreshing
 * the fragment's adapter and recording the legitimate-interest flag in changedToggles.
 */
package com.lansano.otpublishers.headless.UI.tv;

import android.support.v4.media.RatingCompat$$ExternalSyntheticOutline0;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventQueue$$ExternalSyntheticOutline0;
import com.google.android.gms.ads.AdSize$$ExternalSyntheticOutline0;
import com.lansano.otpublishers.headless.Internal.InternalHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.tv.data.OTThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class TvLegitInterestListener implements CompoundButton.OnCheckedChangeListener {

    public final TvPurposeDetailsFragment fragment;

    public TvLegitInterestListener(TvPurposeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TvPurposeDetailsFragment purposeFragment = this.fragment;
        String optString = purposeFragment.groupJson.optString("CustomGroupId");
        purposeFragment.otPublishersHeadlessSDK.updatePurposeLegitInterest(optString, isChecked);
        purposeFragment.notifyStatusChanged(isChecked, optString, 11);
        int i = 0;
        // A top-level group (SubGroups present, Parent empty) gives each subgroup the same state.
        if (purposeFragment.groupJson.has("SubGroups") && InternalHelper.isNullOrEmpty(purposeFragment.groupJson.optString("Parent"))) {
            OTPublishersHeadlessSDK oTPublishersHeadlessSDK = purposeFragment.otPublishersHeadlessSDK;
            JSONObject jSONObject = purposeFragment.groupJson;
            try {
                // SubGroups is reread on every pass; a JSON error stops the loop and is logged,
                // and subgroups already updated keep the new state.
                while (i < jSONObject.getJSONArray("SubGroups").length()) {
                    oTPublishersHeadlessSDK.updatePurposeLegitInterest(jSONObject.getJSONArray("SubGroups").getJSONObject(i).optString("CustomGroupId"), isChecked);
                    i++;
                }
            } catch (Exception e) {
                AppEventQueue$$ExternalSyntheticOutline0.m(e, RatingCompat$$ExternalSyntheticOutline0.m("error while updating subgroup LI status on TV, err : "), 6, "OneTrust");
            }
        } else if (!purposeFragment.groupJson.has("SubGroups") && !InternalHelper.isNullOrEmpty(purposeFragment.groupJson.optString("Parent"))) {
            String optString2 = purposeFragment.groupJson.optString("Parent");
            // Unchecking a subgroup always turns its parent off; checking it turns the parent on
            // only when shouldEnableParentLegitInterest returns true.
            if (!isChecked) {
                purposeFragment.otPublishersHeadlessSDK.updatePurposeLegitInterest(optString2, false);
            } else {
                try {
                    if (OTThemeConfig.getInstance().shouldEnableParentLegitInterest(optString2, purposeFragment.otPublishersHeadlessSDK)) {
                        purposeFragment.otPublishersHeadlessSDK.updatePurposeLegitInterest(optString2, true);
                    }
                } catch (JSONException e2) {
                    AdSize$$ExternalSyntheticOutline0.m(e2, RatingCompat$$ExternalSyntheticOutline0.m("error while updating parent LI status on TV, err: "), 6, "OneTrust");
                }
            }
        }
        // The adapter is refreshed after every toggle when present, even if a subgroup or parent
        // update failed.
        RecyclerView.Adapter adapter = purposeFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int changedToggles = purposeFragment.changedToggles;
        // 0 or 2 becomes 2, and 1 or 3 becomes 3; for example, after a consent toggle (1) this
        // yields 3.
        purposeFragment.changedToggles = changedToggles != 0 && changedToggles != 2 ? 3 : 2;
    }
}
