/*
 * Fills a section banner card from a SectionItemUi. setItem stores the item and sets bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings then snapshots and clears
 * the flags, reads the item's square image and title, loads the image with ImageBinding.setSrc,
 * sets the title text and hides the title when it is empty. The constructor maps ten layout views
 * once, using sViewsWithIds for the ones found by resource id, and passes them to the
 * CardSectionBannerBinding constructor.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;

public class CardSectionBannerBindingImpl extends CardSectionBannerBinding  {

    /**
     * Assigns slots 3 to 9 of the bindings array by resource id; slots 0 to 2 (root layout, image,
     * title) are the views written by executeBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guidelineStart, 3);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guidelineEnd, 4);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guidelineTop, 5);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.view, 6);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.badgeView, 7);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.action, 8);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.progress_bar, 9);
    }

    public CardSectionBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, one slot for each index 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // the views are mapped once and handed over to the super constructor
    private CardSectionBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor order, not slot order: for example, the action
        // view is slot 8 yet comes first, and guidelineEnd (slot 4) precedes guidelineStart (slot
        // 3).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (pl.draribex.foapp.view.mobile.gui.views.BadgeView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // The root ConstraintLayout in slot 0 has no field, so its tag is cleared through the
        // array directly, alongside image and title.
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first pass, which sets a null image and null title if no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; the 0x3 mask in executeBindings still
                // catches it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; other ids return false and a wrong type makes the cast throw.
        if (6 == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps the construction-time bit, so setItem right after construction still leads
            // to one pass.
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
            // Copying and clearing under the lock keeps bits set by a concurrent setItem for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi item = mItem;
        boolean itemTitleIsEmptyItemTitleIsEmpty1Boolean = false;
        int itemTitleIsEmptyItemTitleIsEmpty1 = 0;
        java.lang.String itemSquareImage = null;
        java.lang.String itemTitle = null;

        // 0x3 covers the item bit and the full-rebind bit; with neither set, the views are left as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both image and title null, and the null title is then treated
                // as not empty.
                if (item != null) {
                    // read item.squareImage
                    itemSquareImage = item.getSquareImage();
                    // read item.title
                    itemTitle = item.getTitle();
                }

                // read item.title.isEmpty()
            itemTitleIsEmptyItemTitleIsEmpty1Boolean = (itemTitle) != null ? itemTitle.isEmpty() : false;
            // The title-state bits 0x8 and 0x4 are added only to this local copy, so they do not
            // reach the next pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTitleIsEmptyItemTitleIsEmpty1Boolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.title.isEmpty() ? View.GONE : View.VISIBLE
                itemTitleIsEmptyItemTitleIsEmpty1 = (itemTitleIsEmptyItemTitleIsEmpty1Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinding.setSrc(this.image, itemSquareImage);
            TextViewBindingAdapter.setText(this.title, itemTitle);
            // Example: title "" gives View.GONE; a title of "News" or null gives View.VISIBLE.
            this.title.setVisibility(itemTitleIsEmptyItemTitleIsEmpty1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !item.getTitle().isEmpty()
        flag 3 (0x8L): item.getTitle().isEmpty()
    flag mapping end*/
}
