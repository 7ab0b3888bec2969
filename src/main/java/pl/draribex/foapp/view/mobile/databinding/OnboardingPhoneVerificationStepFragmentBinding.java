/*
 * Declares the phone verification layout's binding: the SMS code field, the verify button and a
 * phoneNumber variable that the implementation renders into a text view. inflate builds it from
 * onboarding_phone_verification_step_fragment without a parent.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingPhoneVerificationStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText smsCode;

  @NonNull
  public final Button verifyButton;

  /**
   * Holds the last value given to setPhoneNumber; getPhoneNumber returns it unchanged, and it is
   * null before any call.
   */
  public String mPhoneNumber;

  public OnboardingPhoneVerificationStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText smsCode, Button verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smsCode = smsCode;
    this.verifyButton = verifyButton;
  }

  /**
   * The implementation stores the number and schedules a rebind.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  @NonNull
  public static OnboardingPhoneVerificationStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned binding's root itself.
    return DataBindingUtil.inflate(inflater, R.layout.onboarding_phone_verification_step_fragment, null, false);
  }
}
