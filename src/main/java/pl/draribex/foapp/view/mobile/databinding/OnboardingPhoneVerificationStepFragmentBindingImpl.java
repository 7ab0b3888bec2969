/*
 * Renders the phone number given to setPhoneNumber into the layout's text view at slot 1.
 * setPhoneNumber stores the value, raises bit 0x1 and requests a rebind. executeBindings formats
 * the onboarding_verification_by_email_subtitle resource with the number, parses the result as
 * HTML and sets it on mboundView1. The constructor's invalidateAll raises bit 0x2, so the text is
 * built once even before a number arrives. No observables are registered, so onFieldChange always
 * returns false.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.R;

public class OnboardingPhoneVerificationStepFragmentBindingImpl extends OnboardingPhoneVerificationStepFragmentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 and 3 are the SMS field and verify button; slot 0 is the root ScrollView and slot 1
    // the text view that receives the number.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smsCode, 2);
    sViewsWithIds.put(R.id.verifyButton, 3);
  }

  public OnboardingPhoneVerificationStepFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover indices 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private OnboardingPhoneVerificationStepFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (Button) bindings[3]);
    ((ScrollView) bindings[0]).setTag(null);
    TextView view1 = (TextView) bindings[1];
    // mboundView1 is final and is assigned here, before invalidateAll schedules the pass that
    // writes to it.
    this.mboundView1 = view1;
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x2, which alone satisfies the 0x3 check in
        // executeBindings.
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
    // Only the id that setPhoneNumber notifies with is handled; other ids return false.
    if (7 == variableId) {
      setPhoneNumber((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhoneNumber(@Nullable String PhoneNumber) {
    // Stored before the bit is raised, so the scheduled pass reads the new number.
    this.mPhoneNumber = PhoneNumber;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear together under the lock, so a setPhoneNumber after this point gets its
      // own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // phoneNumber
    String phoneNumber = mPhoneNumber;
    // HtmlCompat.fromHtml(String.format(@string/onboarding_verification_by_email_subtitle, phoneNumber), FROM_HTML_MODE_LEGACY)
    Spanned phoneNumberPhoneNumberAndroidTextHtmlFromHtmlStringFormatAndroidStringOnboardingVerificationByEmailSubtitlePhoneNumberInt0 = null;
    // String.format(@string/onboarding_verification_by_email_subtitle, phoneNumber)
    String phoneNumberStringFormatAndroidStringOnboardingVerificationByEmailSubtitlePhoneNumber = null;
    // @string/onboarding_verification_by_email_subtitle
    String phoneNumberAndroidStringOnboardingVerificationByEmailSubtitle = null;

    // Example: setPhoneNumber on a settled binding leaves dirtyFlags at 0x1; 0x1 & 0x3 is nonzero,
    // so the text is rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {



            phoneNumberAndroidStringOnboardingVerificationByEmailSubtitle = mboundView1.getResources().getString(R.string.onboarding_verification_by_email_subtitle);
            // A null phone number is written as the text null wherever the resource uses %s.
            phoneNumberStringFormatAndroidStringOnboardingVerificationByEmailSubtitlePhoneNumber = String.format(phoneNumberAndroidStringOnboardingVerificationByEmailSubtitle, phoneNumber);
            // Markup in the formatted string becomes spans under FROM_HTML_MODE_LEGACY.
            phoneNumberPhoneNumberAndroidTextHtmlFromHtmlStringFormatAndroidStringOnboardingVerificationByEmailSubtitlePhoneNumberInt0 = HtmlCompat.fromHtml(phoneNumberStringFormatAndroidStringOnboardingVerificationByEmailSubtitlePhoneNumber, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, phoneNumberPhoneNumberAndroidTextHtmlFromHtmlStringFormatAndroidStringOnboardingVerificationByEmailSubtitlePhoneNumberInt0);
    }
  }
  /**
   * Starts with all bits set but is overwritten with 0x2 by the constructor before any pass.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): phoneNumber
      flag 1 (0x2L): null
  flag mapping end*/

  @NonNull
  public final TextView mboundView1;

}
