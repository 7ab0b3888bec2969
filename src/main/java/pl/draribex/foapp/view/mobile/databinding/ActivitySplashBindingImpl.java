/*
 * Binds the splash screen layout: it locates the error group, error text and retry button by id
 * once, then manages only a one-bit rebind flag, because executeBindings writes no view state.
 * Construction maps the views, clears the root's tag and calls invalidateAll, which schedules one
 * pass that simply resets the flag.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_group, 1);
    sViewsWithIds.put(R.id.error_text, 2);
    sViewsWithIds.put(R.id.button_retry, 3);
  }

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0 plus the three id-mapped views at 1 to 3; slot 3 is passed first
    // because the base constructor takes the button before the group and text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (Button) bindings[3]
    , (Group) bindings[1]
    , (TextView) bindings[2]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
