/*
 * Base type for the widescreen generic media card binding, exposing eight views: the badge, a
 * progress bar, the description, image, info and title views, a time icon and the container. It
 * also holds the bound GenericMediaItemUi; the subclass implements setItem, while getItem returns
 * the stored item or null if none was set. Every view field is final and assigned once, in the
 * order the constructor receives them.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public abstract class CardGenericMediaWhidescreenBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ProgressBar cardGenericMediaProgressBar;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * A ShapeableImageView, which lets the subclass draw a stroke colour around the image.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * The one view here that no binding value reaches; the subclass finds it by id and never writes
   * to it.
   */
  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final AppCompatTextView title;

  public GenericMediaItemUi mItem;

  public CardGenericMediaWhidescreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeView badgeView, ProgressBar cardGenericMediaProgressBar,
      AppCompatTextView descriptionTextView, ShapeableImageView image, AppCompatTextView info,
      ConstraintLayout itemContainer, AppCompatImageView timeIcon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.cardGenericMediaProgressBar = cardGenericMediaProgressBar;
    this.descriptionTextView = descriptionTextView;
    this.image = image;
    this.info = info;
    this.itemContainer = itemContainer;
    this.timeIcon = timeIcon;
    this.title = title;
  }

  public abstract void setItem(@Nullable GenericMediaItemUi item);

  @Nullable
  public GenericMediaItemUi getItem() {
    return mItem;
  }
}
