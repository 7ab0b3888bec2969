/*
 * Binding type for a view-all collection item; of the four child views passed to the constructor,
 * only viewAllText is kept as a field.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCollectionViewAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView viewAllText;

  public ItemCollectionViewAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView background, AppCompatTextView viewAllArrow,
      AppCompatTextView viewAllText, AppCompatTextView viewAllTextDebug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllText = viewAllText;
  }
}
