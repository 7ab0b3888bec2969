/*
 * Renders a GenericMediaItemUi into the widescreen media card. setItem stores the item and flags
 * bit 0; executeBindings then reads nine item properties in one pass, derives the progress bar and
 * description visibility and the image stroke colour from them, and writes everything to the
 * views. Only the time icon is located by id; the other views are located by tag, and their tags
 * are cleared afterwards. A null item resets every view to its empty state rather than skipping
 * the update.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import pl.draribex.foapp.view.mobile.gui.binding.BadgeBinding;

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel;
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public class CardGenericMediaWhidescreenBindingImpl extends CardGenericMediaWhidescreenBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The time icon takes slot 7, after the root at 0 and the six tagged views at 1 to 6.
    sViewsWithIds.put(R.id.timeIcon, 7);
  }

  public CardGenericMediaWhidescreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots in all: the container as root at 0, six tagged views at 1 to 6 and the id-mapped
    // time icon at 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private CardGenericMediaWhidescreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (BadgeView) bindings[3]
    , (ProgressBar) bindings[2]
    , (AppCompatTextView) bindings[6]
    , (ShapeableImageView) bindings[1]
    , (AppCompatTextView) bindings[5]
    , (ConstraintLayout) bindings[0]
    , (AppCompatImageView) bindings[7]
    , (AppCompatTextView) bindings[4]
    );
    this.badgeView.setTag(null);
    this.cardGenericMediaProgressBar.setTag(null);
    this.descriptionTextView.setTag(null);
    this.image.setTag(null);
    this.info.setTag(null);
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
      setItem((GenericMediaItemUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GenericMediaItemUi item) {
    this.mItem = item;
    synchronized(this) {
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
    // Flags are taken and cleared under the lock, so a setItem arriving during this pass flags a
    // fresh one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The defaults below are what a null item produces: play time and duration 0, no type, not
    // selected, and null strings and badge.
    GenericMediaItemUi item = mItem;
    int itemPlayTime = 0;
    IxdaDorItem.Type itemType = null;
    java.lang.String itemSubtitleInfo = null;
    boolean itemIsSelected = false;
    int itemDuration = 0;
    java.lang.String itemLeadDescription = null;
    boolean itemPlayTimePositive = false;
    boolean itemTypeEpisode = false;
    int descriptionTextViewVisibility = 0;
    java.lang.String itemTitle = null;
    ProductBadgeUiModel itemBadge = null;
    int progressBarVisibility = 0;
    java.lang.String itemWideImage = null;
    int imageStrokeColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                    if (item != null) {
                        // read item.subtitleInfo
                        itemSubtitleInfo = item.subtitleInfo;
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.wideImage
                        itemWideImage = item.wideImage;
                        // read item.playTime
                        itemPlayTime = item.playTime;
                        // read item.leadDescription
                        itemLeadDescription = item.leadDescription;
                        // read item.isSelected
                        itemIsSelected = item.isSelected;
                        // read item.type
                        itemType = item.getType();
                        // read item.badge
                        itemBadge = item.getBadge();
                        // read item.duration
                        itemDuration = item.duration;
                    }
                // Branch bits are recorded in the local copy only: 0x20 for selected and 0x10
                // otherwise, then 0x8 or 0x4 for positive or non-positive play time, and 0x80 or
                // 0x40 for episode or not. The stored mDirtyFlags was already cleared and is not
                // touched.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // Strictly greater than zero, so a play time of 0, as with a null item, hides the
                // progress bar.
                itemPlayTimePositive = (itemPlayTime) > (0);
                // selected items get a red stroke, the others a transparent one
                imageStrokeColor = ((itemIsSelected) ? (getColorFromResource(image, R.color._red_)) : (getColorFromResource(image, android.R.color.transparent)));
                // Compared by reference against the enum constant, so a null type simply yields
                // false.
                itemTypeEpisode = ((itemType) == (IxdaDorItem.Type.EPISODE));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPlayTimePositive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeEpisode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                progressBarVisibility = ((itemPlayTimePositive) ? (View.VISIBLE) : (View.GONE));
                // the description is shown for episodes only
                descriptionTextViewVisibility = ((itemTypeEpisode) ? (View.VISIBLE) : (View.GONE));
        }
    if ((dirtyFlags & 0x3L) != 0) {

      BadgeBinding.bindBadge(this.badgeView, itemBadge);
      // Max is set before progress because ProgressBar clamps progress to the current max; for
      // example, duration 600 and play time 150 show a quarter-filled bar, while play time 0 hides
      // the bar anyway.
      this.cardGenericMediaProgressBar.setMax(itemDuration);
      this.cardGenericMediaProgressBar.setProgress(itemPlayTime);
      this.cardGenericMediaProgressBar.setVisibility(progressBarVisibility);
      this.descriptionTextView.setText(itemLeadDescription);
      this.descriptionTextView.setVisibility(descriptionTextViewVisibility);
      ImageBinding.setSrc(this.image, itemWideImage);
      // ColorStateList.valueOf wraps the single resolved colour as a list that applies in every
      // view state.
      this.image.setStrokeColor(ColorStateList.valueOf(imageStrokeColor));
      TextViewBindingAdapter.setText(this.info, itemSubtitleInfo);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  // bit 0: item changed, bit 1: full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
