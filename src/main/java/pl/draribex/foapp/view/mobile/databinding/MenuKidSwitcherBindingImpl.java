/*
 * Binds one MenuItemUi to the kid-mode drawer row, using the same dirty-bit cycle as the static
 * menu row. setItem stores the item and sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * clears the flags and writes the icon, the selected state and the label. The kid-mode switch is
 * found by its layout id through sViewsWithIds and has no bound expression, so executeBindings
 * never touches it.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.R;

public class MenuKidSwitcherBindingImpl extends MenuKidSwitcherBinding {

    /**
     * Maps R.id.kidModeSwitch to slot 4, so mapBindings can place the switch, which has no bound
     * expression, by its id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kidModeSwitch, 4);
    }
    // dirty bits: 0x1 item, 0x2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.view.View mboundView1;

    public MenuKidSwitcherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the RelativeLayout root, 1 is mboundView1, 2 is the image, 3 is the
        // text and 4 is the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MenuKidSwitcherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.image.setTag(null);
        // The view at slot 1 is cached here because the base class has no field for it; it
        // receives only the selected state.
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
                // Assigns the initial-bind bit 0x2; because the mask 0x3 in executeBindings
                // includes it, the first pass writes all three views even before any item is set.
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
        // Only variable id 6 is routed to setItem; any other id returns false and leaves the row
        // unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and zeroed together, an item set during this pass sets a
            // new bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        boolean itemIsSelected = false;
        java.lang.String itemLabel = null;
        android.net.Uri itemIcon = null;
        pl.draribex.foapp.view.mobile.gui.model.MenuItemUi item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item clears the row: no icon Uri, not selected and a null label.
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

            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setDrawerIcon(this.image, itemIcon);
            this.mboundView1.setSelected(itemIsSelected);
            // The label is written last, after the icon and selected state; all three use values
            // read from the same item snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemLabel);
        }
    }
}
