/*
 * Renders a BannerItemUi into a banner card: setItem stores the item and schedules a rebind, and
 * executeBindings copies the item's title, wide image and badge into the title text, image and
 * badge view. mapBindings gets no id table here, so each of the four views is located by the tag
 * the layout gives it.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.gui.binding.BadgeBinding;

import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel;
import pl.draribex.foapp.view.mobile.gui.model.item.BannerItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public class CardBannerBindingImpl extends CardBannerBinding {

  public CardBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private CardBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (BadgeView) bindings[2]
    , (AppCompatImageView) bindings[1]
    , (ConstraintLayout) bindings[0]
    , (AppCompatTextView) bindings[3]
    );
    // Clears the tags used to locate each view during mapping, leaving the views' tags free.
    this.badgeView.setTag(null);
    this.image.setTag(null);
    this.itemContainer.setTag(null);
    this.title.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the binding id of the item variable
    if (6 == variableId) {
      setItem((BannerItemUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BannerItemUi item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 6 is the same item id that setVariable checks, so observers of that property hear of the
    // change.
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
    BannerItemUi item = mItem;
    java.lang.String itemWideImage = null;
    java.lang.String itemTitle = null;
    ProductBadgeUiModel itemBadge = null;

    // Runs on bit 0 (new item) or bit 1 (full rebind); for example, setItem on an idle binding
    // leaves the flags at 0x1, and 0x1 & 0x3 is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {



                    // A null item leaves title, image and badge null, and those nulls are still
                    // passed below, so the card is reset rather than keeping an earlier item's
                    // content.
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.wideImage
                        itemWideImage = item.wideImage;
                        // read item.badge
                        itemBadge = item.getBadge();
                    }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The badge and image go through the app's own binding helpers, while the title goes through
      // the library text adapter.
      BadgeBinding.bindBadge(this.badgeView, itemBadge);
      ImageBinding.setSrc(this.image, itemWideImage);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  // bit 0: item changed, bit 1: full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
