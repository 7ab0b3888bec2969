/*
 * Binds one MenuItemUi to a static drawer menu row. setItem stores the item, sets dirty bit 0x1
 * and requests a rebind; executeBindings then copies the item's icon, selected state and label
 * into the image, the view at slot 1 and the text view. Bit 0x2 marks the initial bind set by
 * invalidateAll, and either bit refreshes all three views at once.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuItemStaticBindingImpl extends MenuItemStaticBinding {

    // dirty bits: 0x1 item, 0x2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The view at slot 1, which has no named field in the base class; it receives only the item's
     * selected state.
     */
    @NonNull
    public final android.view.View mboundView1;

    public MenuItemStaticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container and root, 1 is mboundView1, 2 is the image and 3 is the
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MenuItemStaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the item's fields are read only during a rebind, so a change
        // inside the same item object shows only after setItem or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.menuItemContainer.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 6 is routed to setItem; any other id returns false and the value is
        // ignored.
        if (6 == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.model.MenuItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.MenuItemUi Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one lock means a setItem during this pass sets a new
        // bit and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsSelected = false;
        java.lang.String itemLabel = null;
        android.net.Uri itemIcon = null;
        pl.draribex.foapp.view.mobile.gui.model.MenuItemUi item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults (no icon Uri, not selected, null label), so the
                // row is reset to empty values rather than keeping the previous item's content.
                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected;
                    // read item.label
                    itemLabel = item.label;
                    // read item.icon
                    itemIcon = item.icon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setDrawerIcon receives the item's icon Uri, which is null when there is no item.
            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setDrawerIcon(this.image, itemIcon);
            this.mboundView1.setSelected(itemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemLabel);
        }
    }
}
