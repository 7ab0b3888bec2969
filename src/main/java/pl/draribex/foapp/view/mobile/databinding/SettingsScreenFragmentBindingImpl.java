/*
 * Concrete settings screen binding. The public constructor maps the inflated tree into an array,
 * with the root in slot 0 and the view with id settingsListView in slot 1. It hands the
 * RecyclerView to the parent, tags the root with this binding and marks everything dirty.
 * mDirtyFlags tracks pending work under the instance lock: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings clears it.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel;

public class SettingsScreenFragmentBindingImpl extends SettingsScreenFragmentBinding {
  /**
   * Maps a view id to its slot in the bindings array. It is filled once in the static block,
   * before any constructor can use it.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with all bits set, so a new instance already counts as pending before
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public SettingsScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 2 is the size of the bindings array, one slot for the root and one for the list view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SettingsScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Storing the binding under the dataBinding key lets a later lookup on the root view find this
    // instance. It does not touch the plain tag cleared just above.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settingsListView, 1);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2; }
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
    switch(variableId) {
        // Variable id 10 is the only one accepted. Any other id leaves everything unchanged and
        // makes setVariable return false.
        case 10:
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel viewModel) {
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
        // Once this is cleared under the lock, hasPendingBindings reports false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
    return;
  }
}
