/*
 * Fills the large billboard card from a GenericMediaItemUi with the same flow as the standard
 * billboard binding: setItem stores the item and sets bit 0x1, invalidateAll sets bit 0x4, and
 * executeBindings later reads the title and wideImage to update the image and title views. It
 * differs in the layout it maps, which has ten views including a vertical guideline, so every slot
 * index from 4 upward is one higher than in the standard card.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi;
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.FavoritesViewModel;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public class CardItemBillboardBindingLargeImpl extends CardItemBillboardBinding {

  /**
   * Maps resource ids to bindings-array slots 3 to 9, with the vertical guideline taking slot 4;
   * slots 0 to 2 (root, image, title) are the views bound to item data.
   */
  public static final SparseIntArray sViewsWithIds;

  public CardItemBillboardBindingLargeImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
    // 10 is the array length, one slot for each index 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  // the views are mapped once and handed over to the super constructor
  private CardItemBillboardBindingLargeImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
    // Argument order follows the slot table: for example, slot 6 is R.id.badgeView and slot 9 is
    // R.id.progress_bar. Unlike the standard card, slot 4 supplies a real Guideline rather than
    // null.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[5], (BadgeView) bindings[6],
        (FrameLayout) bindings[0], (CardView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[1], (ProgressBar) bindings[9], (AppCompatTextView) bindings[2], (Guideline) bindings[4], (AppCompatTextView) bindings[7]);
    // Tags are reset only on the three views that executeBindings writes.
    billboardLayout.setTag(null);
    image.setTag(null);
    title.setTag(null);
    setRootTag(root);
    // Forces the first binding pass, which writes null image and title if no item has been set
    // yet.
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.vertical_guideline, 4);
    sViewsWithIds.put(R.id.badge_and_subitile_layout, 5);
    sViewsWithIds.put(R.id.badgeView, 6);
    sViewsWithIds.put(R.id.year_and_rating_text_view, 7);
    sViewsWithIds.put(R.id.description, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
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
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with the full-rebind bit, which the 0x5 mask in executeBindings
      // still catches.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 6 goes to setItem; id 10 also returns true, and any other id returns false. A value of
    // the wrong type makes the cast throw.
    if (6 == variableId) {
      setItem((GenericMediaItemUi) variable);
    }
    else if (10 == variableId) {
      FavoritesViewModel viewModel = (FavoritesViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GenericMediaItemUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps the construction-time rebind bit, so both reasons are handled by one later pass.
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
      // Flags are copied and cleared under the lock, so bits set by a concurrent setItem survive
      // until the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi item = mItem;
    java.lang.String itemWideImage = null;
    java.lang.Boolean subtitleTextVisibility = false;
    java.lang.String itemTitle = null;

    // Either a new item (0x1) or a full rebind (0x4) triggers the reads below; otherwise the pass
    // does nothing.
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null item both reads are skipped, leaving the title text null and the image source
      // null.
      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.wideImage
        itemWideImage = item.wideImage;
      }

      // read item.title.isEmpty()
      subtitleTextVisibility = (itemTitle) != null ? itemTitle.isEmpty() : false;
      // The branch bits 0x10 (empty) and 0x8 (not empty) go only into the local snapshot, so they
      // do not carry over to the next pass.
      if((dirtyFlags & 0x5L) != 0) {
        if(subtitleTextVisibility) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ImageBinding.setSrc(this.image, itemWideImage);
      TextViewBindingAdapter.setText(this.title, itemTitle);
      // Example: an empty title "" hides the view with GONE, while a null title is treated as not
      // empty and stays VISIBLE.
      this.title.setVisibility(subtitleTextVisibility ? View.GONE : View.VISIBLE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
