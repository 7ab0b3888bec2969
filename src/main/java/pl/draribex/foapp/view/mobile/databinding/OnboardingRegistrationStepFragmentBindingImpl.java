/*
 * Wires the registration step layout's fifteen view slots into the base binding without binding
 * any expressions. The constructor collects the views through mapBindings, hands the named ones to
 * the base constructor and runs invalidateAll. executeBindings only clears that flag, and
 * setVariable and onFieldChange change nothing.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import java.util.Objects;

import pl.draribex.foapp.view.mobile.R;

public class OnboardingRegistrationStepFragmentBindingImpl extends OnboardingRegistrationStepFragmentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 14 are found by id; slot 0 is the root ScrollView, slot 1 an inner LinearLayout
    // and slot 2 an included layout's root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginTypeRadioGroup, 3);
    sViewsWithIds.put(R.id.emailRadioButton, 4);
    sViewsWithIds.put(R.id.phoneRadioButton, 5);
    sViewsWithIds.put(R.id.email, 6);
    sViewsWithIds.put(R.id.phonePrefix, 7);
    sViewsWithIds.put(R.id.phone, 8);
    // The captchaFragment id fills slot 9, which the base constructor receives as
    // captchaContainer.
    sViewsWithIds.put(R.id.captchaFragment, 9);
    sViewsWithIds.put(R.id.agreementsContainer, 10);
    sViewsWithIds.put(R.id.registerButton, 11);
    sViewsWithIds.put(R.id.registerWithFacebookButton, 12);
    sViewsWithIds.put(R.id.registerWithGoogleButton, 13);
    sViewsWithIds.put(R.id.signIn, 14);
  }

  public OnboardingRegistrationStepFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots cover indices 0 through 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private OnboardingRegistrationStepFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, so agreementsContainer (slot 10)
    // comes first and signIn (slot 14) last; slots 5 and 9 are passed but not kept by the base
    // class.
    super(bindingComponent, root, 0, (LinearLayout) bindings[10], (FragmentContainerView) bindings[9], (AppCompatEditText) bindings[6], (RadioButton) bindings[4], (RadioGroup) bindings[3], (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[7], (RadioButton) bindings[5], (Button) bindings[11], (Button) bindings[12], (Button) bindings[13], (TextView) bindings[14]);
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
        // The only flag; once a pass clears it, hasPendingBindings returns false.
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
    // Returns true for any id without storing the value, since the layout has no variables.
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
      // With nothing to bind, the pass only resets the flag under the lock.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

}
