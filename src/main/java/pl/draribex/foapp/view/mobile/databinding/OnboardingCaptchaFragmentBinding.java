/*
 * Holds the captcha code field, the captcha image and the reload button found in the
 * onboarding_captcha_fragment layout, together with the CaptchaViewModel assigned to them. A
 * concrete subclass implements setVm to store the model and bind it.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel;

public abstract class OnboardingCaptchaFragmentBinding extends ViewDataBinding {
  public OnboardingCaptchaFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText captchaCode, AppCompatImageView captchaImageView,
      AppCompatImageButton captchaReloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaCode = captchaCode;
    this.captchaImageView = captchaImageView;
    this.captchaReloadButton = captchaReloadButton;
  }

  public final AppCompatEditText captchaCode;

  public final AppCompatImageView captchaImageView;

  public final AppCompatImageButton captchaReloadButton;

  public CaptchaViewModel mVm;

  public abstract void setVm(@Nullable CaptchaViewModel vm);

  @Nullable
  public CaptchaViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static OnboardingCaptchaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent with false for attach means the returned binding's root is not yet in any
    // view hierarchy; the caller has to add it.
    return DataBindingUtil.inflate(inflater, R.layout.onboarding_captcha_fragment, null, false);
  }
}
