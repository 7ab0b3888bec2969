/*
 * Shows the email given to setEmail inside the subtitle of the email verification layout. setEmail
 * stores the value, raises bit 0x1 and requests a rebind. executeBindings then formats the
 * onboarding_verification_by_email_subtitle string with it, parses the result as HTML and sets it
 * on subtitle. The constructor's invalidateAll raises bit 0x2, so the subtitle is built once even
 * before any email is set. No observable fields are registered, so onFieldChange never asks for a
 * rebind.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.R;

public class OnboardingEmailVerificationStepFragmentBindingImpl extends OnboardingEmailVerificationStepFragmentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 and 3 hold the icon and title, which go to the base constructor but are not bound;
    // slot 0 is the root FrameLayout and slot 1 subtitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mailIcon, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  @NonNull
  public final FrameLayout mboundView0;

  public OnboardingEmailVerificationStepFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private OnboardingEmailVerificationStepFragmentBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is tracked, only the plain email variable.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Raises bit 0x2 so the first pass builds the subtitle even while mEmail is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only the id that setEmail passes to notifyPropertyChanged is handled; a non-String value for
    // this id fails the cast.
    if (4 == variableId) {
      setEmail((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmail(@Nullable String Email) {
    this.mEmail = Email;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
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
      // Snapshot and clear under the lock, so a setEmail after this point triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // email
    String email = mEmail;
    // HtmlCompat.fromHtml(String.format(@string/onboarding_verification_by_email_subtitle, email), FROM_HTML_MODE_LEGACY)
    Spanned emailEmailAndroidTextHtmlFromHtmlStringFormatAndroidStringOnboardingVerificationByEmailSubtitleEmailInt0 = null;
    // String.format(@string/onboarding_verification_by_email_subtitle, email)
    String emailStringFormatAndroidStringOnboardingVerificationByEmailSubtitleEmail = null;
    // @string/onboarding_verification_by_email_subtitle
    String emailAndroidStringOnboardingVerificationByEmailSubtitle = null;

    // Either bit rebuilds the text: 0x1 comes from setEmail, 0x2 from invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {



            // The resource is read again on each pass rather than cached.
            emailAndroidStringOnboardingVerificationByEmailSubtitle = subtitle.getResources().getString(R.string.onboarding_verification_by_email_subtitle);
            // String.format writes a null email as the text null wherever the resource uses %s.
            emailStringFormatAndroidStringOnboardingVerificationByEmailSubtitleEmail = String.format(emailAndroidStringOnboardingVerificationByEmailSubtitle, email);
            // FROM_HTML_MODE_LEGACY turns markup in the formatted string, including any inside the
            // email, into spans.
            emailEmailAndroidTextHtmlFromHtmlStringFormatAndroidStringOnboardingVerificationByEmailSubtitleEmailInt0 = HtmlCompat.fromHtml(emailStringFormatAndroidStringOnboardingVerificationByEmailSubtitleEmail, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, emailEmailAndroidTextHtmlFromHtmlStringFormatAndroidStringOnboardingVerificationByEmailSubtitleEmailInt0);
    }
  }
  /**
   * Overwritten with 0x2 by the constructor's invalidateAll before any pass; accessed under the
   * object lock.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): email
      flag 1 (0x2L): null
  flag mapping end*/
}
