/*
 * Inflates the vendor list row layout and binds each of its required child views into final
 * fields, failing fast if any of them is absent. inflate looks up the children one at a time and
 * then passes them all to the constructor. getRoot returns the row's outer relative layout for the
 * caller to place.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lansano.otpublishers.headless.R;

public final class GoogleVendorListItemBinding implements ViewBinding {
    public final View divider;
    public final ImageView showMore;
    public final TextView poweredByLogo;
    public final RelativeLayout vendorItems;
    public final TextView vendorName;
    public final SwitchCompat switchButton;
    public final RelativeLayout root;

    public static GoogleVendorListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout parameters while
        // the returned view stays the inflated row. A true attachToParent needs a non-null parent
        // for addView.
        View view = inflater.inflate(R.layout.ot_google_vendor_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id is reassigned before each lookup, so when a lookup returns null the chain falls
        // through with id still naming that view. The checks run in a fixed order, and the first
        // missing view is the one reported.
        int id = R.id.gv_show_more;
        ImageView showMore = view.findViewById(id);
        if (showMore != null) {
            id = R.id.switchButton;
            SwitchCompat switchButton = view.findViewById(id);
            if (switchButton != null) {
                id = R.id.vendor_name;
                TextView vendorName = view.findViewById(id);
                if (vendorName != null) {
                    id = R.id.view3;
                    View divider = view.findViewById(id);
                    if (divider != null) {
                        id = R.id.view_powered_by_logo;
                        TextView poweredByLogo = view.findViewById(id);
                        if (poweredByLogo != null) {
                            id = R.id.vl_items;
                            RelativeLayout vendorItems = view.findViewById(id);
                            if (vendorItems != null) {
                                // The cast relies on the layout's top-level element being a
                                // RelativeLayout.
                                return new GoogleVendorListItemBinding((RelativeLayout) view, showMore, switchButton, vendorName, divider, poweredByLogo, vendorItems);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    public GoogleVendorListItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull SwitchCompat switchCompat, @NonNull TextView textView, @NonNull View view, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2) {
        this.root = relativeLayout;
        this.showMore = imageView;
        this.switchButton = switchCompat;
        this.vendorName = textView;
        this.divider = view;
        this.poweredByLogo = textView2;
        this.vendorItems = relativeLayout2;
    }
}
