/*
 * Fills an alphabet-indexed section from an AlphabetIndexedSectionUi. The index characters and the
 * section items go to two RecyclerViews through RecyclerViewBinding.bindList, and the title goes
 * to a text view. setItem sets bit 0x1 and requests a rebind. executeBindings then reads all three
 * values together and applies them whenever the item bit or the full-refresh bit 0x2 is dirty. The
 * item is not observed, so changes inside it show only after setItem or invalidateAll runs again.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.R;

public class SectionAlphabetIndexedBindingImpl extends SectionAlphabetIndexedBinding  {

    /**
     * Only the two character labels are found by id, into slots 4 and 5. Slots 1 to 3 hold views
     * with bound values, and slot 0 is the root, hence the array size of 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backwardCharacter, 4);
        sViewsWithIds.put(R.id.forwardCharacter, 5);
    }
    /**
     * Holds the title view, which has no entry in the id map; it is reached only through slot 2
     * and is not exposed by the base type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public SectionAlphabetIndexedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SectionAlphabetIndexedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.characterList.setTag(null);
        this.itemLine.setTag(null);
        // The root is cast to LinearLayoutCompat, so the layout's root must stay that type or
        // construction fails.
        androidx.appcompat.widget.LinearLayoutCompat view = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        view.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Id 6 matches the notifyPropertyChanged call in setItem; other ids return false.
        if (6 == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi Item) {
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
        java.util.List<pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi> itemItems = null;
        java.lang.String itemTitle = null;
        java.util.List<pl.draribex.foapp.view.mobile.gui.model.IndexCharUi> itemIndexChars = null;
        pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi item = mItem;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {


                    // With a null item all three values stay null and are still passed on below,
                    // so the lists and title are set from null rather than left as they were.
                    if (item != null) {
                        // read item.items
                        itemItems = item.getItems();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.indexChars
                        itemIndexChars = item.indexChars;
                    }
        }
        // All three views share one dirty mask, so any change updates the lists and the title
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.characterList, itemIndexChars);
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.itemLine, itemItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
