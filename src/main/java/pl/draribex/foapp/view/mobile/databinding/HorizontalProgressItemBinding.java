/*
 * Binding type for a horizontal progress item with no exposed views; besides the constructor it
 * declares only the abstract setItem for a ProgressLoader.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader;

public abstract class HorizontalProgressItemBinding extends ViewDataBinding {
  public HorizontalProgressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ProgressLoader item);
}
