/*
 * Binds only the BaseSectionUi title into the header's title view. Bit 0x1 marks a new item and
 * bit 0x2 a full refresh. setItem and invalidateAll set the bits and request a rebind, and
 * executeBindings clears them under the lock and rewrites the title when either is set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import pl.draribex.foapp.view.mobile.R;

public class SectionHeaderBindingImpl extends SectionHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view-all group, the view-all text and the arrow are found by id in slots 2 to 4; the
        // title in slot 1 is found by tag.
        sViewsWithIds.put(R.id.view_all_group, 2);
        sViewsWithIds.put(R.id.view_all_text, 3);
        sViewsWithIds.put(R.id.arrow_forward_image_view, 4);
    }

    public SectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No includes, and five slots including the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.sectionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only the full-refresh bit.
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
            setItem((pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // A pending 0x2 survives the OR, giving 0x3.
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
        CharSequence itemTitle = null;
        pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi item = mItem;

        // Only getTitle is read; the view-all views are not touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the title is set to null, clearing any earlier text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionName, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
