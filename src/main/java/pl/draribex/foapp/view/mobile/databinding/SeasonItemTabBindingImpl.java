/*
 * Shows a season label in a tab whose root view is itself the TextView. setItem stores the
 * SeasonTabItem, sets dirty bit 0x1 and requests a rebind. executeBindings then formats the item's
 * number into a string resource and sets it as the text. The item is a plain object with no
 * observable registration, so a later change to its number shows only after setItem or
 * invalidateAll.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.R;

public class SeasonItemTabBindingImpl extends SeasonItemTabBinding  {
    @NonNull
    public final android.widget.TextView mboundView0;

    public SeasonItemTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is needed because the array has one slot, the root, which is the TextView
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SeasonItemTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh; executeBindings tests 0x3, so either this bit or a
                // new item rebuilds the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the one setItem reports through notifyPropertyChanged; other ids return false.
        if (6 == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int itemNumber = 0;
        java.lang.String mboundView0AndroidStringProductSeasonNumberItemNumber = null;
        pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem item = mItem;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The string is formatted through the TextView's own resources with the item's number as
        // its argument; for example, number 3 is passed as 3.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null item leaves the number at 0, so the label is still formatted, with 0,
                    // rather than skipped.
                    if (item != null) {
                        // read item.number
                        itemNumber = item.number;
                    }


                    // read @string/product_season_number
                    mboundView0AndroidStringProductSeasonNumberItemNumber = mboundView0.getResources().getString(R.string.product_season_number, itemNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, mboundView0AndroidStringProductSeasonNumberItemNumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
