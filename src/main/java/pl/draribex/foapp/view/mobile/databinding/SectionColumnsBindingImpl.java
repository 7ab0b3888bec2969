/*
 * Binds a SectionUi's title to an unnamed text view and its items to a RecyclerView inside a
 * LinearLayoutCompat. Bit 0x1 marks a new item and bit 0x2 a full refresh. setVariable and
 * invalidateAll set the bits, and executeBindings clears them under the lock and writes both views
 * when either is set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import java.util.List;

import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;

public class SectionColumnsBindingImpl extends SectionColumnsBinding  {

    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public SectionColumnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no includes and no id table, mapBindings finds all three views (root, title text,
        // list) by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SectionColumnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.itemLine.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // The title view is kept only in this class, because the base type has no field for it.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains after a full invalidation.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "item" variable
        if (6 == variableId) {
            // The item is assigned inline here because there is no separate setItem; for any other
            // id the method returns false.
            this.mItem = (pl.draribex.foapp.view.mobile.gui.model.section.SectionUi) variable;
            synchronized(this) {
                // OR preserves a pending full refresh, so 0x2 becomes 0x3.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        CharSequence itemTitle = null;
        pl.draribex.foapp.view.mobile.gui.model.section.SectionUi item = mItem;
        List itemItemsJavaUtilListConsumer = null;

        // Either bit selects the read. With a null item both values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.items
                    itemItemsJavaUtilListConsumer = item.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBinding.bindList(this.itemLine, itemItemsJavaUtilListConsumer);
            // Null text clears the title view when no item is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
