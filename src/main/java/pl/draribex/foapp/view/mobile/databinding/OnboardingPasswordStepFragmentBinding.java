/*
 * Declares the password step layout's binding: the password and repeat fields, the captcha
 * fragment container and the continue button, with no data variables. inflate builds it from
 * onboarding_password_step_fragment without attaching it to a parent.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class OnboardingPasswordStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView captchaFragment;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatEditText repeatedPassword;

  /**
   * passwordPolicyHint is accepted but not kept in a field, so code needing it must look it up on
   * the root.
   */
  public OnboardingPasswordStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView captchaFragment, Button continueButton,
      AppCompatEditText password, TextView passwordPolicyHint, AppCompatEditText repeatedPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaFragment = captchaFragment;
    this.continueButton = continueButton;
    this.password = password;
    this.repeatedPassword = repeatedPassword;
  }

  @NonNull
  public static OnboardingPasswordStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add the returned binding's root to its own hierarchy.
    return DataBindingUtil.inflate(inflater, R.layout.onboarding_password_step_fragment, null, false);
  }
}
