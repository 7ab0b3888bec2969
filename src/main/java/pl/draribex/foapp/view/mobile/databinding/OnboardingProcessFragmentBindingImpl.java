/*
 * Connects the onboarding process layout's step indicator and pager to the base binding's fields.
 * With no variables or expressions, its rebind pass only clears the dirty flag that the
 * constructor's invalidateAll sets.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import devmike.jade.com.PageStepIndicator;

import pl.draribex.foapp.view.mobile.R;

public class OnboardingProcessFragmentBindingImpl extends OnboardingProcessFragmentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is the step indicator and slot 2 the pager; slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stepIndicator, 1);
    sViewsWithIds.put(R.id.stepViewPager, 2);
  }

  public OnboardingProcessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots cover indices 0 through 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private OnboardingProcessFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (PageStepIndicator) bindings[1], (ViewPager2) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag; the next pass clears it, and hasPendingBindings then reports false.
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
    // Accepts any id and ignores the value, since the layout declares no variables.
    return true;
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
      // Nothing to bind, so the pass just resets the flag under the lock.
      mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

}
