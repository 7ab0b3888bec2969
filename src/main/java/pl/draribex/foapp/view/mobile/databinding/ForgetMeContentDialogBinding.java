/*
 * Binding type for the forget-me dialog content, exposing its accept and decline buttons and the
 * view model they act on. Title and description views are passed to the constructor but are not
 * kept as fields. setViewModel is left to the subclass, which stores mViewModel.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.dialog.forgetMe.ForgetMeViewModel;

public abstract class ForgetMeContentDialogBinding extends ViewDataBinding {
  /**
   * Read at click time by the subclass's listeners, so it may be set or replaced after the
   * listeners are attached.
   */
  public ForgetMeViewModel mViewModel;

  @NonNull
  public final Button acceptedButton;

  @NonNull
  public final Button notAcceptedButton;

  public ForgetMeContentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptedButton, TextView description, Button notAcceptedButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedButton = acceptedButton;
    this.notAcceptedButton = notAcceptedButton;
  }

  public abstract void setViewModel(@Nullable ForgetMeViewModel viewModel);

  @Nullable
  public ForgetMeViewModel getViewModel() {
    return mViewModel;
  }
}
