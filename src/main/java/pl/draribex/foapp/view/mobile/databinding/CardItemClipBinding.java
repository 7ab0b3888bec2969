/*
 * Base binding for a clip card: it keeps the image, container, title and year views passed in by a
 * subclass together with the bound ClipUi, and leaves setItem abstract so the subclass decides how
 * the clip is stored and when the views are refreshed.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pl.draribex.foapp.view.mobile.gui.model.ClipUi;

public abstract class CardItemClipBinding extends ViewDataBinding {
  /**
   * Last clip handed to setItem, or null before the first call; getItem returns it without
   * copying.
   */
  public ClipUi mItem;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView year;

  /**
   * All four view references are final, so they are fixed for the life of the binding.
   */
  public CardItemClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, ConstraintLayout itemContainer, AppCompatTextView title,
      AppCompatTextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemContainer = itemContainer;
    this.title = title;
    this.year = year;
  }

  public abstract void setItem(@Nullable ClipUi item);

  @Nullable
  public ClipUi getItem() {
    return mItem;
  }
}
