/*
 * Binds a SectionUi's item list into a RecyclerView, in a layout that also embeds a nested card
 * binding and a page indicator. A long of dirty bits records what must be refreshed: 0x1 for a
 * change reported by the nested card binding, 0x2 for a new item, and 0x4 for a full refresh.
 * setItem and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the bits under the object lock, pushes the list when 0x2 or 0x4 is set, and then always runs the
 * nested binding.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;

public class SectionBannerPagerBindingImpl extends SectionBannerPagerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the four bound views, this table records that the root view at index 0
        // includes card_section_banner, whose binding goes into slot 2 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"card_section_banner"},
            new int[] {2},
            new int[] {R.layout.card_section_banner});
        sViewsWithIds = new SparseIntArray();
        // The page indicator has an id but no bound expression, so it is found by id and placed in
        // slot 3.
        sViewsWithIds.put(R.id.page_indicator, 3);
    }

    public SectionBannerPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: 0 is the root ConstraintLayout, 1 the item
        // RecyclerView, 2 the included card binding and 3 the page indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionBannerPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the one observed slot, which later reaches
        // onFieldChange as localFieldId 0 for the card binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (pl.draribex.foapp.view.mobile.databinding.CardSectionBannerBinding) bindings[2]
            , (com.chahinem.pageindicator.PageIndicator) bindings[3]
            );
        this.itemLine.setTag(null);
        // Sets this binding as the parent of the included card binding.
        setContainedBinding(this.mainItem);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits and leaves only 0x4, which the 0x6 mask
                // in executeBindings still catches.
                mDirtyFlags = 0x4L;
        }
        // The nested card is invalidated as well, so a full refresh also rebinds the card.
        mainItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still pending if the nested binding has work, even when this object's own bits
        // are clear.
        if (mainItem.hasPendingBindings()) {
            return true;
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
            // OR keeps earlier bits, so 0x4 left by invalidateAll becomes 0x6 after setItem.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainItem((pl.draribex.foapp.view.mobile.databinding.CardSectionBannerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1, and other ids return false. Bit 0x1 lies outside the 0x6 mask,
     * so a card change does not rebind the list; it only causes a pass that reaches
     * executeBindingsOn.
     */
    private boolean onChangeMainItem(pl.draribex.foapp.view.mobile.databinding.CardSectionBannerBinding MainItem, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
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
            // Reading and zeroing under the same lock means a setItem that arrives during the pass
            // sets new bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.draribex.foapp.view.mobile.gui.model.section.SectionUi item = mItem;
        List itemItemsJavaUtilListConsumer = null;

        // 0x6 tests the item bit and the full-refresh bit together: with dirtyFlags 0x1, 0x1 & 0x6
        // is 0, so the list is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item the list stays null, and bindList receives null.
                if (item != null) {
                    // read item.items
                    itemItemsJavaUtilListConsumer = item.getItems();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewBinding.bindList(this.itemLine, itemItemsJavaUtilListConsumer);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(mainItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainItem
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
