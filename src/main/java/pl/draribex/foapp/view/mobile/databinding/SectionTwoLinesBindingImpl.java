/*
 * Binds the two-line section layout: the item's items feed the itemLine RecyclerView, and the
 * included header binding is refreshed on every pass. debugText and adContainer are located only
 * by id and receive no bound values here. Callbacks and setters set dirty bits 0x1 (header), 0x2
 * (item) and 0x4 (full refresh) under the instance lock, and executeBindings consumes them.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;

@SuppressWarnings("unchecked")
public class SectionTwoLinesBindingImpl extends SectionTwoLinesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total. Index 0 includes section_header, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"section_header"},
            new int[] {2},
            new int[] {pl.draribex.foapp.view.mobile.R.layout.section_header});
        // Views that have ids but no expressions are mapped to slots 3 and 4, so the base class
        // can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.debugText, 3);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.adContainer, 4);
    }

    public SectionTwoLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SectionTwoLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: adContainer comes from slot 4 and debugText
        // from slot 3, matching sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding) bindings[2]
            );
        this.itemLine.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.sectionHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes the 0x6 test, so a full invalidate rebinds the list from
                // the current item.
                mDirtyFlags = 0x4L;
        }
        // The nested header keeps its own dirty state, so it must be invalidated separately.
        sectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((SectionUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SectionUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the item's list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionHeader((pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionHeader(pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding SectionHeader, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object header change sets 0x1, which lies outside 0x6, so only
                    // executeBindingsOn(sectionHeader) reacts to it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass schedule a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List itemItems = null;
        pl.draribex.foapp.view.mobile.gui.model.section.SectionUi item = mItem;

        // Example: flags of 0x3 (header and item both changed) pass the 0x6 test through the 0x2
        // bit, so the list is read and rebound and the header is bound as well. A null item passes
        // a null list.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.items
                    itemItems = item.getItems();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.itemLine, itemItems);
        }
        // Always called, so header work runs even when no list bits were set.
        executeBindingsOn(sectionHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionHeader
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
