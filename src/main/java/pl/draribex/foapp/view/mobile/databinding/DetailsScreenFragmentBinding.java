/*
 * Holds typed references to the details screen views plus the current DetailsViewModel, and leaves
 * change tracking and view updates to a subclass. Callers get an instance through inflate, which
 * lets DataBindingUtil build the layout and return the matching concrete binding. They then pass a
 * model to setViewModel, and getViewModel hands back whatever that setter stored, or null before
 * the first call.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.draribex.foapp.view.mobile.gui.views.ExpandableTextView;

/**
 * Has no binding logic of its own; setViewModel is left to the subclass, which also does the
 * change tracking.
 */
public abstract class DetailsScreenFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it points at the same view
   * instance for the binding's whole lifetime.
   */
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final ImageView addToFavourite;

  @NonNull
  public final TextView availableHeader;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView breadCrumbs;

  @NonNull
  public final AppCompatTextView detailMetadataTextView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ExpandableTextView movieDescription;

  @NonNull
  public final TextView programmePeriodTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView relatedLinkHeader;

  @NonNull
  public final RecyclerView relatedLinksList;

  @NonNull
  public final ConstraintLayout relatedListContainer;

  @NonNull
  public final RecyclerView rowsView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleSeries;

  /**
   * Public and writable; the subclass setter assigns it before requesting a rebind, and it stays
   * null until a model is supplied.
   */
  public DetailsViewModel mViewModel;

  /**
   * Receives every mapped view but keeps only eighteen of them as fields. The guideline, inner
   * ConstraintLayout, main info group and overlay gradient arguments are accepted and dropped, so
   * nothing can reach them through this type.
   */
  public DetailsScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton action, ImageView addToFavourite, TextView availableHeader,
      BadgeView badgeView, TextView breadCrumbs, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout1, AppCompatTextView detailMetadataTextView,
      Guideline guidelineEnd, Guideline guidelineInnerEnd, Guideline guidelineInnerStart,
      Guideline guidelineInnerTop, Guideline guidelineStart, Guideline guidelineTop,
      AppCompatImageView image, Guideline leftGuideline, Guideline leftGuideline2Guideline,
      ConstraintLayout mainInfoGroup, ExpandableTextView movieDescription,
      AppCompatImageView overlayGradient, TextView programmePeriodTime, ProgressBar progressBar,
      TextView relatedLinkHeader, RecyclerView relatedLinksList,
      ConstraintLayout relatedListContainer, RecyclerView rowsView, ImageView share,
      AppCompatImageView timeIcon, TextView titleDescription, TextView titleSeries) {
    // The local field count sets how many observable slots the base class tracks; the subclass
    // passes 6, one per observed model member.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.addToFavourite = addToFavourite;
    this.availableHeader = availableHeader;
    this.badgeView = badgeView;
    this.breadCrumbs = breadCrumbs;
    this.detailMetadataTextView = detailMetadataTextView;
    this.image = image;
    this.movieDescription = movieDescription;
    this.programmePeriodTime = programmePeriodTime;
    this.progressBar = progressBar;
    this.relatedLinkHeader = relatedLinkHeader;
    this.relatedLinksList = relatedLinksList;
    this.relatedListContainer = relatedListContainer;
    this.rowsView = rowsView;
    this.share = share;
    this.timeIcon = timeIcon;
    this.titleDescription = titleDescription;
    this.titleSeries = titleSeries;
  }

  /**
   * The subclass stores the model in mViewModel, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DetailsViewModel viewModel);

  @Nullable
  public DetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailsScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the returned root is not added to any
    // container, so the caller must attach it.
    return DataBindingUtil.inflate(inflater, R.layout.details_screen_fragment, null, false);
  }
}
