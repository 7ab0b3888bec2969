/*
 * Base type for the adult content dialog binding, holding the accept and decline buttons, the
 * divider line and the bound AdultContentViewModel. Subclasses supply setViewModel; getViewModel
 * returns whatever was last stored in mViewModel, or null before any set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel;

public abstract class AdultContentDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button notAcceptButton;

  public AdultContentViewModel mViewModel;

  /**
   * The header, info text, sign image and guideline arrive as arguments but are not kept, so only
   * the three views below are reachable from a binding.
   */
  public AdultContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, TextView adultHeader, TextView adultInfo, ImageView adultSign,
      Guideline buttonMarginCenter, View dividerLine, Button notAcceptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.dividerLine = dividerLine;
    this.notAcceptButton = notAcceptButton;
  }

  public abstract void setViewModel(@Nullable AdultContentViewModel viewModel);

  @Nullable
  public AdultContentViewModel getViewModel() {
    return mViewModel;
  }
}
