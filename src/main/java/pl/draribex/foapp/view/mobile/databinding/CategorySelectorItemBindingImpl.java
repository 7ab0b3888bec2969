/*
 * Shows a CategoryUi's name in the catCont text view. setItem, or setVariable with id 6, stores
 * the item, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags
 * under the lock, reads the name and passes it to TextViewBindingAdapter.setText.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategorySelectorItemBindingImpl extends CategorySelectorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. The root in slot 0 and catCont in slot 1 have their
     * tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public CategorySelectorItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: the root LinearLayoutCompat and catCont.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CategorySelectorItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.catCont.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; together with the item bit 0x1 it makes up the 0x3 mask
            // checked in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.model.CategoryUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.CategoryUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock before the rebind request, so the next pass sees the new item.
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
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        pl.draribex.foapp.view.mobile.gui.model.CategoryUi item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemName null, and that null is passed to setText.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either the item changed or everything was invalidated.
            TextViewBindingAdapter.setText(this.catCont, itemName);
        }
    }
}
