/*
 * Fills the title and item list of the collection layout from a SectionUi. Two dirty bits drive
 * it: 0x1 for a new item and 0x2 for a full refresh. setItem and invalidateAll set them and
 * request a rebind, and executeBindings takes and clears them under the lock, then writes both
 * views when either bit is set. The view-all text and the arrow are only looked up by id and never
 * bound here.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.List;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;

public class SectionCollectionBindingImpl extends SectionCollectionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view-all text (slot 3) and the arrow (slot 4) are found by id; the title (slot
        // 1) and the list (slot 2) are found by tag.
        sViewsWithIds.put(R.id.view_all_text, 3);
        sViewsWithIds.put(R.id.arrow_forward_image_view, 4);
    }

    public SectionCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No included layouts, so the includes table is null; there are five slots including the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SectionCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.itemLine.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.sectionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment sets only the full-refresh bit 0x2, and the 0x3 mask catches it.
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
            setItem((pl.draribex.foapp.view.mobile.gui.model.section.SectionUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(pl.draribex.foapp.view.mobile.gui.model.section.SectionUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, giving 0x3.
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
        pl.draribex.foapp.view.mobile.gui.model.section.SectionUi item = mItem;
        List itemItemsJavaUtilListConsumer = null;

        // The 0x3 mask tests both bits. The constructor's invalidateAll sets 0x2, so the first
        // pass writes both views even before any item is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, null goes to bindList and null text goes to the title.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.items
                    itemItemsJavaUtilListConsumer = item.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Title and list are always written together; no bit updates one without the other.
            RecyclerViewBinding.bindList(this.itemLine, itemItemsJavaUtilListConsumer);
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
