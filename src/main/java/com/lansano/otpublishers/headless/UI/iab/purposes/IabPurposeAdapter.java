/*
 * RecyclerView adapter that shows each string of a JSON array as one text row. Every row is
 * inflated from the same layout. At bind time the string is styled through TextStyler and given
 * one fixed color. The divider is hidden on the first row only. Any error during binding is
 * logged, not thrown.
 */
package com.lansano.otpublishers.headless.UI.iab.purposes;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.R;
import com.lansano.otpublishers.headless.UI.Helper.TextStyler;

import org.json.JSONArray;

public class IabPurposeAdapter extends RecyclerView.Adapter<IabPurposeAdapter.PurposeViewHolder> {

    public final Context context;
    /**
     * Row i reads element i with getString, and the item count is this array's length.
     */
    public final JSONArray purposes;
    /**
     * Must be a string Color.parseColor accepts, such as "#FF0000". Otherwise the bind fails and
     * the row keeps its layout color.
     */
    public final String textColor;

    public IabPurposeAdapter(Context context, JSONArray purposes, String textColor) {
        this.context = context;
        this.purposes = purposes;
        this.textColor = textColor;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PurposeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PurposeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ot_iab_illustration_details_purpose_tv_item, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PurposeViewHolder purposeViewHolder, int i) {
        // Holders are never recycled. That matters because the divider hidden on row 0 is never
        // made visible again by this method.
        purposeViewHolder.setIsRecyclable(false);
        try {
            if (i == 0) {
                // 8 is View.GONE.
                purposeViewHolder.divider.setVisibility(8);
            }
            // 0 is View.VISIBLE.
            purposeViewHolder.headerLayout.setVisibility(0);
            new TextStyler().renderText(this.context, purposeViewHolder.purposeText, this.purposes.getString(i));
            purposeViewHolder.purposeText.setTextColor(Color.parseColor(this.textColor));
        } catch (Exception e) {
            OTLogger.log(6, "OneTrust", "error while rendering purpose items in Vendor detail screen " + e.getMessage());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.purposes.length();
    }

    /**
     * Looks up the divider, the header layout and the purpose text by id once, so binding does not
     * search the view again.
     */
    public static class PurposeViewHolder extends RecyclerView.ViewHolder {
        public final View divider;
        public final RelativeLayout headerLayout;
        public final TextView purposeText;

        public PurposeViewHolder(View view) {
            super(view);
            this.purposeText = (TextView) view.findViewById(R.id.iab_illustration_purpose_item);
            this.headerLayout = (RelativeLayout) view.findViewById(R.id.iab_illustration_item_header);
            this.divider = view.findViewById(R.id.iab_illustration_purpose_item_divider);
        }
    }
}
