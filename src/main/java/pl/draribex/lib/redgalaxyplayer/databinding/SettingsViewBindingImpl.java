/*
 * Concrete track settings binding. The public constructor maps the inflated tree into an 8-slot
 * array, hands the seven mapped views to the parent, clears the root layout's tag, stores this
 * binding on the root and marks it dirty. mDirtyFlags, guarded by the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.lib.redgalaxyplayer.R;
import pl.draribex.ixdador.ui.TrackFormatPicker;

public class SettingsViewBindingImpl extends SettingsViewBinding {
  /**
   * Slot index for each view id, from closeSettingsButton at 1 to qualityPicker at 7. Slot 0
   * belongs to the root layout.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public SettingsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root plus the seven ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private SettingsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's alphabetical parameters: audioLabel is slot 2,
    // audioTrackPicker 3, closeSettingsButton 1, qualityPicker 7, subtitlesPicker 5, textLabel 4
    // and videoLabel 6.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (TrackFormatPicker) bindings[3],
        (AppCompatImageView) bindings[1], (TrackFormatPicker) bindings[7], (TrackFormatPicker) bindings[5],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Stored under the dataBinding key, which is separate from the plain tag, so clearing that tag
    // on slot 0 does not remove this binding from the root.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeSettingsButton, 1);
    sViewsWithIds.put(R.id.audioLabel, 2);
    sViewsWithIds.put(R.id.audioTrackPicker, 3);
    sViewsWithIds.put(R.id.textLabel, 4);
    sViewsWithIds.put(R.id.subtitlesPicker, 5);
    sViewsWithIds.put(R.id.videoLabel, 6);
    sViewsWithIds.put(R.id.qualityPicker, 7);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true until executeBindings runs.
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
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Once this is cleared, hasPendingBindings returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
    return;
  }
}
