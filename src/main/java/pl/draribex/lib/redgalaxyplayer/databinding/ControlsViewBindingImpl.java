/*
 * Concrete player controls binding. The public constructor maps the inflated tree into a 27-slot
 * array and passes the views to the parent in its parameter order. It then tags the root, stores
 * this binding on it and marks everything dirty. mDirtyFlags, read and written under the instance
 * lock, is the only state the other methods share: invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import pl.draribex.lib.redgalaxyplayer.R;

public class ControlsViewBindingImpl extends ControlsViewBinding {
  /**
   * Gives each view id its slot in the bindings array. For example, R.id.touchReceiver maps to 1,
   * so bindings[1] becomes the touchReceiver field. Slots run from 1 to 26, and slot 0 is left for
   * the root.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending from creation.
   */
  public long mDirtyFlags = -1L;

  public ControlsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 27 slots, one for the root plus the 26 ids listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  private ControlsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked to match the parent's alphabetical parameters. For example,
    // actionButtonsContainer comes first and is id slot 12, and watchCreditsButton comes last and
    // is slot 14. Slot 18 (controlsBar) and slot 2 (controlsLayout) are also passed in order.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[12], (AppCompatTextView) bindings[4],
        (LinearLayoutCompat) bindings[6], (AppCompatImageView) bindings[5], (LinearLayoutCompat) bindings[18],
        (Group) bindings[3], (ConstraintLayout) bindings[2], (View) bindings[17],
        (AppCompatImageView) bindings[22], (AppCompatImageButton) bindings[25], (AppCompatTextView) bindings[11],
        (AppCompatButton) bindings[15], (AppCompatImageView) bindings[20], (AppCompatImageButton) bindings[8],
        (AppCompatImageView) bindings[19], (DefaultTimeBar) bindings[21], (AppCompatImageButton) bindings[26],
        (ImageView) bindings[16], (AppCompatTextView) bindings[24], (AppCompatImageButton) bindings[7],
        (AppCompatImageButton) bindings[9], (AppCompatImageView) bindings[23], (AppCompatButton) bindings[13],
        (AppCompatTextView) bindings[10], (View) bindings[1], (AppCompatButton) bindings[14]);
    ((ConstraintLayout) bindings[0]).setTag("controlsContainerFrame");
    // Kept under the dataBinding key, apart from the plain tag just set on slot 0, so the
    // "controlsContainerFrame" tag and this binding coexist on their views.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and requests a rebind right after construction.
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.touchReceiver, 1);
    sViewsWithIds.put(R.id.controlsLayout, 2);
    sViewsWithIds.put(R.id.controlsContainer, 3);
    sViewsWithIds.put(R.id.ageRatingTextView, 4);
    sViewsWithIds.put(R.id.closePlaybackButton, 5);
    sViewsWithIds.put(R.id.centerButtonsContainer, 6);
    sViewsWithIds.put(R.id.seekBackButton, 7);
    sViewsWithIds.put(R.id.playPauseBigButton, 8);
    sViewsWithIds.put(R.id.seekForwardButton, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.metaData, 11);
    sViewsWithIds.put(R.id.actionButtonsContainer, 12);
    sViewsWithIds.put(R.id.skipIntroButton, 13);
    sViewsWithIds.put(R.id.watchCreditsButton, 14);
    sViewsWithIds.put(R.id.nextEpisodeButton, 15);
    sViewsWithIds.put(R.id.preview, 16);
    sViewsWithIds.put(R.id.dummy_controls_bar, 17);
    sViewsWithIds.put(R.id.controlsBar, 18);
    sViewsWithIds.put(R.id.playPauseButton, 19);
    sViewsWithIds.put(R.id.playFromBeginningButton, 20);
    sViewsWithIds.put(R.id.playbackProgress, 21);
    sViewsWithIds.put(R.id.jumpToNextItemButton, 22);
    sViewsWithIds.put(R.id.showRelatedItemsButton, 23);
    sViewsWithIds.put(R.id.progressTime, 24);
    sViewsWithIds.put(R.id.liveButton, 25);
    sViewsWithIds.put(R.id.playbackSettingsButton, 26);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag value set here is 1, and any non-zero value makes hasPendingBindings
        // return true.
        mDirtyFlags = 1; }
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed (the count passed to super is 0), so every change report
    // returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    // Clearing under the same lock as invalidateAll keeps the two from interleaving on the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    return;
  }
}
