/*
 * Binding type for the offline screen layout, exposing the retry button and the top separator
 * view. The constructor also receives two guidelines and two labels but keeps none of them.
 * inflate always creates the layout with no parent and unattached.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOfflineScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button tapToRetryButton;

  @NonNull
  public final View topSeparator;

  /**
   * The argument order is fixed; the subclass must cast each slot to the type at the same position
   * here.
   */
  public FragmentOfflineScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline formOuterEnd, Guideline formOuterStart, TextView infoLabel,
      Button tapToRetryButton, View topSeparator, AppCompatTextView youReOfflineLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tapToRetryButton = tapToRetryButton;
    this.topSeparator = topSeparator;
  }

  @NonNull
  public static FragmentOfflineScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_offline_screen, null, false);
  }
}
