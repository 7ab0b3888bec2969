/*
 * Base type for a banner card binding, exposing the badge view, image, title and container and
 * holding the BannerItemUi being shown. setItem is left to the subclass; getItem returns the last
 * stored item, or null before the first set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.item.BannerItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public abstract class CardBannerBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The container is the card's layout root, filled from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatTextView title;

  public BannerItemUi mItem;

  public CardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, AppCompatImageView image, ConstraintLayout itemContainer,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.image = image;
    this.itemContainer = itemContainer;
    this.title = title;
  }

  public abstract void setItem(@Nullable BannerItemUi item);

  @Nullable
  public BannerItemUi getItem() {
    return mItem;
  }
}
