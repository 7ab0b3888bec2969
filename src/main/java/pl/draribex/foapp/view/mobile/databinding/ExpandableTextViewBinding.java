package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the text and its more button in the expandable text layout.
 */
public abstract class ExpandableTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionMoreButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * Only the two views are kept; the local field count comes from the subclass.
   */
  public ExpandableTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionMoreButton, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionMoreButton = descriptionMoreButton;
    this.descriptionText = descriptionText;
  }
}
