/*
 * Base binding for an episode card: it holds the badge, episode title, episode image, metadata
 * text, progress bar and series title views supplied by a subclass, together with the bound
 * SectionEpisodeItemUi. setItem is abstract, so a subclass stores the episode and schedules the
 * view updates; getItem returns whatever was last stored.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public abstract class CardItemEpisodeBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setItem runs, so callers of getItem must handle null.
   */
  public SectionEpisodeItemUi mItem;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final ShapeableImageView episodeView;

  @NonNull
  public final TextView metaData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView serialTitle;

  /**
   * Each view argument is kept in a matching final field, so the references cannot be swapped
   * after construction.
   */
  public CardItemEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, TextView episodeTitle, ShapeableImageView episodeView, TextView metaData,
      ProgressBar progressBar, TextView serialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.episodeTitle = episodeTitle;
    this.episodeView = episodeView;
    this.metaData = metaData;
    this.progressBar = progressBar;
    this.serialTitle = serialTitle;
  }

  public abstract void setItem(@Nullable SectionEpisodeItemUi item);

  @Nullable
  public SectionEpisodeItemUi getItem() {
    return mItem;
  }
}
