/*
 * Base type for a single index character card, exposing its text view and the selected character
 * string. The subclass implements setSelectedChar, and getSelectedChar returns the last stored
 * value, or null before any set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardIndexCharBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView characterItem;

  public String mSelectedChar;

  public CardIndexCharBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView characterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterItem = characterItem;
  }

  public abstract void setSelectedChar(@Nullable String selectedChar);

  @Nullable
  public String getSelectedChar() {
    return mSelectedChar;
  }
}
