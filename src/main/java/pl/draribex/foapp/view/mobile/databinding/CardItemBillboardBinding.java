/*
 * Base type for the billboard card layouts: it keeps the typed views a subclass passes to its
 * constructor and the bound GenericMediaItemUi, and leaves setItem abstract. Callers reach widgets
 * such as image, title or progressBar through the final fields and read the last item back through
 * getItem. CardItemBillboardBindingImpl and CardItemBillboardBindingLargeImpl both feed this
 * constructor and differ only in which mapped view slot supplies each argument.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public abstract class CardItemBillboardBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem just before it flags a rebind; null until the first call, so
   * getItem can return null.
   */
  public GenericMediaItemUi mItem;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final FrameLayout billboardLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView yearAndRatingTextView;

  /**
   * badgeAndSubitileLayout and verticalGuideline are taken as arguments but not kept in fields, so
   * callers cannot reach them through this type.
   */
  public CardItemBillboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat badgeAndSubitileLayout, BadgeView badgeView, FrameLayout billboardLayout,
      CardView cardView, AppCompatTextView description, AppCompatImageView image,
      ProgressBar progressBar, AppCompatTextView title, Guideline verticalGuideline,
      AppCompatTextView yearAndRatingTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.billboardLayout = billboardLayout;
    this.cardView = cardView;
    this.description = description;
    this.image = image;
    this.progressBar = progressBar;
    this.title = title;
    this.yearAndRatingTextView = yearAndRatingTextView;
  }

  /**
   * An implementation stores the item in mItem and marks it dirty, so the card is redrawn on the
   * next executeBindings pass rather than at once.
   */
  public abstract void setItem(@Nullable GenericMediaItemUi item);

  @Nullable
  public GenericMediaItemUi getItem() {
    return mItem;
  }
}
