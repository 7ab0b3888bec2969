/*
 * Holds the four views of the rating info row as final fields. The constructor sets up the
 * data-binding base with the binding component, root and count of observed fields first, then
 * stores each view once, so the views never change for the life of the binding.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the rating info row: score, star image, divider and description.
 */
public abstract class RateInfoContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView ratingDescription;

  @NonNull
  public final TextView ratingScore;

  @NonNull
  public final ImageView starRating;

  @NonNull
  public final View view;

  public RateInfoContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ratingDescription, TextView ratingScore, ImageView starRating, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingDescription = ratingDescription;
    this.ratingScore = ratingScore;
    this.starRating = starRating;
    this.view = view;
  }
}
