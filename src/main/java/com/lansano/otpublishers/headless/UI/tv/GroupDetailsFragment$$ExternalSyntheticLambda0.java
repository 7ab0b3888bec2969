/*
 * Handles a checkbox toggle on a group details screen by writing the legitimate-interest choice
 * for the group to the SDK, then refreshing the fragment's list adapter. For a top-level group
 * that has subgroups, the same choice is also written to each subgroup. The handler reads and
 * writes the fragment's shared state: groupJson, sdk, adapter and the initialized flag. The
 * subgroup cascade needs initialized to be true, and every call sets it true at the end, so the
 * first toggle after construction updates only the group itself.
 */
package com.lansano.otpublishers.headless.UI.tv;

import android.support.v4.media.RatingCompat$$ExternalSyntheticOutline0;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventQueue$$ExternalSyntheticOutline0;
import com.lansano.otpublishers.headless.Internal.InternalHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

public final /* synthetic */ class GroupDetailsFragment$$ExternalSyntheticLambda0 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fragment whose groupJson, sdk, adapter and initialized flag every toggle reads and updates.
     */
    public final /* synthetic */ GroupDetailsFragment f$0;

    public /* synthetic */ GroupDetailsFragment$$ExternalSyntheticLambda0(GroupDetailsFragment groupDetailsFragment) {
        this.f$0 = groupDetailsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        GroupDetailsFragment groupDetailsFragment = this.f$0;
        // optString yields an empty string when the key is missing, so an id-less group still
        // reaches the SDK call with an empty id.
        String optString = groupDetailsFragment.groupJson.optString("CustomGroupId");
        groupDetailsFragment.sdk.updatePurposeLegitInterest(optString, z);
        groupDetailsFragment.applyLegitInterest(z, optString, 11);
        if (groupDetailsFragment.groupJson.has("SubGroups")) {
            JSONObject jSONObject = groupDetailsFragment.groupJson;
            // An empty Parent marks a top-level group; nested groups never cascade to their own
            // subgroups.
            if (InternalHelper.isNullOrEmpty(jSONObject.optString("Parent")) && groupDetailsFragment.initialized) {
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = groupDetailsFragment.sdk;
                try {
                    // The array is looked up again on each pass; if SubGroups is not a JSON array,
                    // getJSONArray throws before any subgroup is written, and an entry that is not
                    // an object stops the loop, leaving earlier subgroups already updated.
                    for (int i = 0; i < jSONObject.getJSONArray("SubGroups").length(); i++) {
                        oTPublishersHeadlessSDK.updatePurposeLegitInterest(jSONObject.getJSONArray("SubGroups").getJSONObject(i).optString("CustomGroupId"), z);
                    }
                } catch (Exception e) {
                    // Errors are logged at level 6, and the adapter refresh and flag update below
                    // still run.
                    AppEventQueue$$ExternalSyntheticOutline0.m(e, RatingCompat$$ExternalSyntheticOutline0.m("error while updating subgroup LI status on TV, err : "), 6, "OneTrust");
                }
            }
        }
        // The adapter may not be attached yet, so the refresh is skipped when it is null.
        RecyclerView.Adapter adapter = groupDetailsFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        groupDetailsFragment.initialized = true;
    }
}
