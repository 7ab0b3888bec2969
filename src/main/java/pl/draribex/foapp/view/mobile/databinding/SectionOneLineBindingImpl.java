/*
 * Binds a section layout made of a ConstraintLayout root, the itemLine RecyclerView at binding
 * index 1 and an included section_header layout at index 2, whose own binding is nested inside
 * this one. setItem stores the BaseSectionUi, sets a dirty bit and requests a rebind.
 * executeBindings reads the item's items and passes them to RecyclerViewBinding.bindList, then on
 * every pass forwards pending work to the nested header binding. Setters, change callbacks and
 * executeBindings share mDirtyFlags and guard it with the instance lock.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi;
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi;

@SuppressWarnings("unchecked")
public class SectionOneLineBindingImpl extends SectionOneLineBinding {

    /**
     * Describes the single include: view index 0, the root, contains section_header, and that
     * binding fills slot 2 of the three-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"section_header"},
            new int[] {2},
            new int[] {pl.draribex.foapp.view.mobile.R.layout.section_header});
    }

    public SectionOneLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views into a three-entry array holding the root, the list
        // and the included header binding, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private SectionOneLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed slot, which belongs to the nested header
        // binding (localFieldId 0 in onFieldChange).
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding) bindings[2]
            );
        this.itemLine.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.sectionHeader);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the full-refresh bit and on its own passes the
                // 0x6 test in executeBindings, so the list is rebound from the current item even
                // if setItem never ran.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated separately because this binding's dirty bits do not cover the
        // header's views.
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
        // Pending work in the included header counts as pending for this binding too.
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the item variable. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setItem((BaseSectionUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BaseSectionUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed, so the next executeBindings re-reads its items
            // list.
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
            // Only a whole-object header change sets bit 0x1. That bit lies outside the 0x6 mask,
            // so it causes no list rebind, only the executeBindingsOn call at the end of the pass.
            synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<SectionItemUi> itemItems = null;
        pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi item = mItem;

        // Example: after setItem the flags are 0x2, and 0x2 & 0x6 is nonzero, so the items are
        // read. After only a header change the flags are 0x1, and this block is skipped. A null
        // item leaves itemItems null, and null is still passed to bindList.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.items
                    itemItems = item.getItems();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.itemLine, itemItems);
        }
        // Runs the header's own pending bindings synchronously within this pass.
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
