/*
 * Abstract binding for the login screen. It holds final references to the views screen code works
 * with: the name and password inputs with their error frames and text, the credentials and
 * alternative login buttons, the close, register and reset labels, the separator and the reveal
 * icon. It also holds the login view model the layout reads. Subclasses supply setViewModel, which
 * stores into mViewModel; getViewModel only reads that field, so it returns null until a model is
 * set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel;

public abstract class LoginScreenFragmentBinding extends ViewDataBinding {

  public final TextView close;

  public final Button loginCredentialsButton;

  public final FrameLayout loginErrorFrame;

  public final AppCompatButton loginFacebookButton;

  public final AppCompatButton loginGoogleButton;

  public final AppCompatEditText loginInput;

  public final View loginRegisterSeparator;

  public final FrameLayout passwordErrorFrame;

  public final TextView passwordErrorText;

  public final AppCompatEditText passwordInput;

  public final TextView registerLabel;

  public final TextView resetPasswordLabel;

  public final AppCompatImageView revealPasswordIcon;

  /**
   * Public and non-final so the implementing class can assign it; rebinds and the text listeners
   * read it, so replacing it changes where typed text is written.
   */
  public LoginScreenViewModel mViewModel;

  /**
   * The subclass constructor casts each view out of its bindings array before passing it here;
   * each kept view is assigned exactly once.
   */
  public LoginScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout alternativeLoginMethods, TextView close, TextView emailOrPhoneNumberLabel, Guideline formOuterEnd, Guideline formOuterStart, TextView inLabel, TextView logLabel, Button loginCredentialsButton, FrameLayout loginErrorFrame, TextView loginErrorText, AppCompatButton loginFacebookButton, AppCompatButton loginGoogleButton, AppCompatEditText loginInput, View loginRegisterSeparator, FrameLayout passwordErrorFrame, TextView passwordErrorText, AppCompatEditText passwordInput, TextView passwordLabel, TextView registerLabel, TextView resetPasswordLabel, AppCompatImageView revealPasswordIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.loginCredentialsButton = loginCredentialsButton;
    this.loginErrorFrame = loginErrorFrame;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
    this.loginInput = loginInput;
    this.loginRegisterSeparator = loginRegisterSeparator;
    this.passwordErrorFrame = passwordErrorFrame;
    this.passwordErrorText = passwordErrorText;
    this.passwordInput = passwordInput;
    this.registerLabel = registerLabel;
    this.resetPasswordLabel = resetPasswordLabel;
    this.revealPasswordIcon = revealPasswordIcon;
  }

  /**
   * The implementations also set a dirty bit and request a rebind, so both inputs reload from the
   * new model's fields.
   */
  public abstract void setViewModel(@Nullable LoginScreenViewModel viewModel);

  @Nullable
  public LoginScreenViewModel getViewModel() {
    return mViewModel;
  }
}
