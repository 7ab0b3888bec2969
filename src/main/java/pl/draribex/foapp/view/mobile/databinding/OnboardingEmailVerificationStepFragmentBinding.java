/*
 * Declares the views and email variable of the email verification step layout that the
 * implementation binds; inflate creates the binding without attaching it to a parent.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingEmailVerificationStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  /**
   * Read back by getEmail; set only through the implementation's setEmail, which also schedules a
   * rebind.
   */
  public String mEmail;

  /**
   * mailIcon and title are accepted, but only subtitle is kept as a field.
   */
  public OnboardingEmailVerificationStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView mailIcon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  @NonNull
  public static OnboardingEmailVerificationStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false leaves adding the root view to the caller.
    return DataBindingUtil.inflate(inflater, R.layout.onboarding_email_verification_step_fragment, null, false);
  }
}
