/*
 * Wires the password step layout's views into the base binding's fields without binding any
 * expressions. The constructor maps eight view slots, passes the named ones to the base class and
 * runs invalidateAll. executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange change nothing.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import java.util.Objects;

import pl.draribex.foapp.view.mobile.R;

public class OnboardingPasswordStepFragmentBindingImpl extends OnboardingPasswordStepFragmentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 7 are found by id; slot 0 is the root ScrollView, slot 1 an inner LinearLayout
    // and slot 2 the root of an included layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.password, 3);
    sViewsWithIds.put(R.id.repeatedPassword, 4);
    sViewsWithIds.put(R.id.passwordPolicyHint, 5);
    sViewsWithIds.put(R.id.captchaFragment, 6);
    sViewsWithIds.put(R.id.continueButton, 7);
  }

  public OnboardingPasswordStepFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indices 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private OnboardingPasswordStepFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: captchaFragment is slot 6 yet
    // comes first.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[6], (Button) bindings[7], (AppCompatEditText) bindings[3], (TextView) bindings[5], (AppCompatEditText) bindings[4]);
    ((ScrollView) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // the included layout's binding only requires a root view
    if (bindings[2] != null) {
        Objects.requireNonNull((View) bindings[2], "rootView");
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag; a pass clears it, after which hasPendingBindings returns false.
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
    // Returns true for any id and ignores the value, since the layout has no variables.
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
      // No expressions exist, so a pass only resets the flag.
      mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

}
