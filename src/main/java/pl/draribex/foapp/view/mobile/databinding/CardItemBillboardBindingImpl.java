/*
 * Fills a billboard card from a GenericMediaItemUi. setItem stores the item and sets bit 0x1,
 * invalidateAll sets bit 0x4, and each requests a rebind. executeBindings then snapshots and
 * clears the flags, reads the item's title and wideImage, loads the image through
 * ImageBinding.setSrc, sets the title text and hides the title when it is empty. The constructor
 * maps nine layout views once and passes them in a fixed order to the CardItemBillboardBinding
 * constructor.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi;
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.FavoritesViewModel;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public class CardItemBillboardBindingImpl extends CardItemBillboardBinding {

  /**
   * Lists, for views found by resource id, their slot in the bindings array; slots 0 to 2 (root
   * layout, image, title) are the views written by executeBindings and are not in this table.
   */
  public static final SparseIntArray sViewsWithIds;

  public CardItemBillboardBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
    // 9 is the length of the bindings array, one slot for each index 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // the views are mapped once and handed over to the super constructor
  private CardItemBillboardBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
    // Argument order must match the slot table: for example, slot 5 is R.id.badgeView and goes to
    // badgeView, and slot 7 is R.id.description. Null goes to the guideline because this layout
    // maps none.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[4], (BadgeView) bindings[5],
        (FrameLayout) bindings[0], (CardView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[1], (ProgressBar) bindings[8], (AppCompatTextView) bindings[2], null, (AppCompatTextView) bindings[6]);
    // Only the three views written by executeBindings (slots 0 to 2) have their tags reset to
    // null.
    billboardLayout.setTag(null);
    image.setTag(null);
    title.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass runs even if setItem is never called; image and
    // title then get null.
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.badge_and_subitile_layout, 4);
    sViewsWithIds.put(R.id.badgeView, 5);
    sViewsWithIds.put(R.id.year_and_rating_text_view, 6);
    sViewsWithIds.put(R.id.description, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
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
      // Assignment replaces whatever bits are pending, and 0x4 alone still passes the 0x5 mask in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for ids 6 and 10 and false for any other id; only id 6 reaches setItem, and a
    // value of the wrong type makes its cast throw.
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
      // OR keeps a pending full-rebind bit, so calling setItem right after construction still
      // yields one pass that covers both reasons.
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
      // Snapshot and clear happen under one lock, so a setItem during this pass sets bits for the
      // next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi item = mItem;
    java.lang.String itemWideImage = null;
    java.lang.Boolean subtitleTextVisibility = false;
    java.lang.String itemTitle = null;

    // 0x5 joins the item bit 0x1 and the full-rebind bit 0x4; when neither is set, no view is
    // touched.
    if ((dirtyFlags & 0x5L) != 0) {

      // A null item leaves title and image null; a null title counts as not empty, so the title
      // view stays VISIBLE with no text.
      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.wideImage
        itemWideImage = item.wideImage;
      }

      // read item.title.isEmpty()
      subtitleTextVisibility = (itemTitle) != null ? itemTitle.isEmpty() : false;
      // Bits 0x10 (empty title) and 0x8 (non-empty title) are set only in the local copy, since
      // mDirtyFlags was already cleared.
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
      // Example: title "" gives isEmpty true and the view becomes GONE; a title of "Dune" or null
      // keeps it VISIBLE.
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
