/*
 * Declares typed handles for the error_dialog layout: one button and four text views. They are set
 * once in the constructor and are final. inflate hands layout creation to DataBindingUtil, which
 * builds the concrete binding and passes the looked-up views into this constructor.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final AppCompatTextView errorCode;

  @NonNull
  public final AppCompatTextView errorSubtitle;

  @NonNull
  public final AppCompatTextView errorTime;

  @NonNull
  public final AppCompatTextView errorTitle;

  /**
   * The superclass takes the binding component, the root view and the count of observed local
   * fields. The view arguments must already be resolved from the inflated layout.
   */
  public ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton dismissButton, AppCompatTextView errorCode, AppCompatTextView errorSubtitle,
      AppCompatTextView errorTime, AppCompatTextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.errorCode = errorCode;
    this.errorSubtitle = errorSubtitle;
    this.errorTime = errorTime;
    this.errorTitle = errorTitle;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true and a non-null root, the layout is added to root;
    // the binding is returned either way.
    return DataBindingUtil.inflate(inflater, R.layout.error_dialog, root, attachToRoot);
  }
}
