/*
 * Declares the registration step layout's binding: email and phone inputs with a phone prefix, a
 * radio group choosing the login type, an agreements container, the register button, Facebook and
 * Google register buttons and a sign-in text. inflate builds it from
 * onboarding_registration_step_fragment without attaching it to a parent. The layout has no data
 * variables, so the binding only exposes views.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class OnboardingRegistrationStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreementsContainer;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final RadioButton emailRadioButton;

  @NonNull
  public final RadioGroup loginTypeRadioGroup;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatEditText phonePrefix;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button registerWithFacebookButton;

  @NonNull
  public final Button registerWithGoogleButton;

  @NonNull
  public final TextView signIn;

  /**
   * captchaContainer and phoneRadioButton are accepted but not stored; every other view is
   * assigned to its same-named field.
   */
  public OnboardingRegistrationStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agreementsContainer,
      FragmentContainerView captchaContainer, AppCompatEditText email,
      RadioButton emailRadioButton, RadioGroup loginTypeRadioGroup, AppCompatEditText phone,
      AppCompatEditText phonePrefix, RadioButton phoneRadioButton, Button registerButton,
      Button registerWithFacebookButton, Button registerWithGoogleButton, TextView signIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementsContainer = agreementsContainer;
    this.email = email;
    this.emailRadioButton = emailRadioButton;
    this.loginTypeRadioGroup = loginTypeRadioGroup;
    this.phone = phone;
    this.phonePrefix = phonePrefix;
    this.registerButton = registerButton;
    this.registerWithFacebookButton = registerWithFacebookButton;
    this.registerWithGoogleButton = registerWithGoogleButton;
    this.signIn = signIn;
  }

  @NonNull
  public static OnboardingRegistrationStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding's root is not yet in any hierarchy; the caller adds it.
    return DataBindingUtil.inflate(inflater, R.layout.onboarding_registration_step_fragment, null, false);
  }
}
