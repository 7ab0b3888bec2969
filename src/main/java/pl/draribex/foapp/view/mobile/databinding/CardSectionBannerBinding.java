/*
 * Base binding for a section banner card: it keeps the action icon, badge, image, title and a
 * plain View supplied by a subclass, plus the bound SectionItemUi. setItem is abstract so the
 * subclass controls how the item reaches the views.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public abstract class CardSectionBannerBinding extends ViewDataBinding {
  /**
   * Null until setItem is first called.
   */
  public SectionItemUi mItem;

  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View view;

  /**
   * The three guidelines and the progress bar are accepted but not kept in fields, so only five
   * views are reachable through this type.
   */
  public CardSectionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView action, BadgeView badgeView, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView image, ProgressBar progressBar,
      AppCompatTextView title, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.badgeView = badgeView;
    this.image = image;
    this.title = title;
    this.view = view;
  }

  public abstract void setItem(@Nullable SectionItemUi item);

  @Nullable
  public SectionItemUi getItem() {
    return mItem;
  }
}
