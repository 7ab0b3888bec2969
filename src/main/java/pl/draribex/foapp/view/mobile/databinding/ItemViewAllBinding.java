/*
 * Abstract binding for a view-all item layout; it keeps only the item's text view as a public
 * field for callers to use.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewAllBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor and final, so it names the same view for the binding's whole
   * life.
   */
  public final AppCompatTextView viewAllText;

  public ItemViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView background, AppCompatTextView viewAllArrow, AppCompatTextView viewAllText, AppCompatTextView viewAllTextDebug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllText = viewAllText;
  }
}
