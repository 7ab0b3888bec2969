/*
 * Fills a media collection card from a GenericMediaItemUi. The badge goes through
 * BadgeBinding.bindBadge, the poster through ImageBinding.setSrc, and the subtitle info and title
 * through TextViewBindingAdapter. setItem, or setVariable with id 6, sets bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the flags under the lock, then writes all four
 * views.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.R;

public class CollectionItemUiBindingImpl extends CollectionItemUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only timeIcon is found by id, in slot 5. Slots 0 to 4 have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.timeIcon, 5);
    }

    public long mDirtyFlags = -1;

    public CollectionItemUiBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Six slots, 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CollectionItemUiBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the root, which is passed in as itemContainer.
        super(bindingComponent, root, 0
                , (pl.draribex.foapp.view.mobile.gui.views.BadgeView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.badgeView.setTag(null);
        this.image.setTag(null);
        this.info.setTag(null);
        // itemContainer is the root view itself, so its tag is cleared as well before setRootTag
        // runs.
        this.itemContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, covered with the item bit 0x1 by the 0x3 mask.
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
            setItem((pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi Item) {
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
        java.lang.String itemTitle = null;
        java.lang.String itemPosterImage = null;
        java.lang.String itemSubtitleInfo = null;
        pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi item = mItem;
        pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel itemBadge = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four values null, and each null is passed to its binding
                // method.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.posterImage
                    itemPosterImage = item.posterImage;
                    // read item.subtitleInfo
                    itemSubtitleInfo = item.subtitleInfo;
                    // read item.badge
                    itemBadge = item.getBadge();
                }
        }
        // All four views are written together on either bit, since they derive from the one item
        // variable.
        if ((dirtyFlags & 0x3L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.BadgeBinding.bindBadge(this.badgeView, itemBadge);
            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.image, itemPosterImage);
            TextViewBindingAdapter.setText(this.info, itemSubtitleInfo);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
