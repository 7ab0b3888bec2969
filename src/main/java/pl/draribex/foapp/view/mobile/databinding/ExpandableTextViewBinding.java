/*
 * Holds typed handles to the two text views of expandable_text_view: the description text and its
 * more button. Both are assigned once in the constructor, and inflate builds the concrete binding
 * through DataBindingUtil.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionMoreButton;

  @NonNull
  public final TextView descriptionText;

  public ExpandableTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionMoreButton, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionMoreButton = descriptionMoreButton;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; the
    // binding is returned either way.
    return DataBindingUtil.inflate(inflater, R.layout.expandable_text_view, root, attachToRoot);
  }
}
