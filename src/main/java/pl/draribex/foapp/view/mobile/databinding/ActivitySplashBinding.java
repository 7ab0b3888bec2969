/*
 * Exposes the splash screen's retry button, error group and error text as non-null fields,
 * assigned once in the constructor from views the subclass looks up.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonRetry;

  /**
   * A ConstraintLayout Group, so one visibility change applies to all the error views it
   * references.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorText;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonRetry, Group errorGroup, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
  }
}
