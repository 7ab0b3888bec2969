/*
 * Binds a section item's title and wide image into a large banner card. The constructor maps the
 * ten views of the inflated tree into an array, hands them to the parent class, then marks
 * everything dirty. setItem, or setVariable with id 6, stores the item, sets bit 0x1 and asks for
 * a rebind. executeBindings later takes and clears the flags, reads the title and image, and
 * writes them into the image view and title text view. It hides the title when the title is empty.
 * mDirtyFlags is shared by these calls and guarded by synchronized(this).
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public class CardSectionBannerBindingLargeImpl extends CardSectionBannerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slot in the bindings array;
     * for example, guidelineStart lands in slot 3. Slots 0 to 2 are not listed here; the
     * constructor clears the tags of the views in those slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so a binding counts as pending from the start; invalidateAll in the
     * constructor then narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.badgeView, 7);
        sViewsWithIds.put(R.id.action, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public CardSectionBannerBindingLargeImpl(final DataBindingComponent bindingComponent, final View root) {
        // 10 is the size of the bindings array, slots 0 to 9, which matches the highest index 9
        // used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardSectionBannerBindingLargeImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false. Each cast's index must match the slot that the layout and sViewsWithIds
        // give that view.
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
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass reads the item and writes
        // every bound view, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings covers it and the item
            // bit 0x1, so either one triggers a read and write.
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
        // Only id 6 is accepted. Any other id returns false, so the caller knows this binding has
        // no such variable.
        if (6 == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock before the rebind request, so the next executeBindings
            // is sure to see it.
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
            // Copying and clearing in one locked step means a setItem that arrives after this
            // point sets fresh bits and gets its own pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTitleVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi item = mItem;
        java.lang.String itemTitle = null;
        boolean itemTitleIsEmpty = false;
        java.lang.String itemWideHdImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves title and image null, so the image binding and the text
                // setter receive null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.wideHdImage
                    itemWideHdImage = item.getWideHdImage();
                }


                // A null title keeps itemTitleIsEmpty false, so the title stays VISIBLE. For
                // example, "" gives GONE, "News" gives VISIBLE, and null gives VISIBLE with null
                // text.
                if (itemTitle != null) {
                    // read item.title.isEmpty()
                    itemTitleIsEmpty = itemTitle.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.title.isEmpty() ? View.GONE : View.VISIBLE
                itemTitleVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = ((itemTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All three views are written together whenever either bit is set, because they all derive
        // from the single item variable.
        if ((dirtyFlags & 0x3L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.image, itemWideHdImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            this.title.setVisibility(itemTitleVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
}
