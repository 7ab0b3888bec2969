package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the email verification step. The subtitle text is built from the email variable.
 * mailIcon and title are accepted by the constructor but not stored.
 */
public abstract class OnboardingEmailVerificationStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  public String mEmail;

  public OnboardingEmailVerificationStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView mailIcon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
  }

  /**
   * Implementations must mark the email dirty and request a rebind.
   */
  public abstract void setEmail(@Nullable String email);
}
