/*
 * Holds the view references of an episode playback item, with description, info and title text
 * views and a shaped image, together with the EpisodeUi it shows. setItem is left to a subclass,
 * and getItem returns the stored item, which is null before any is set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi;

public abstract class EpisodePlaybackItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView episodeInfo;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final ShapeableImageView episodeView;

  @Bindable
  public EpisodeUi mItem;

  public EpisodePlaybackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView episodeInfo, TextView episodeTitle,
      ShapeableImageView episodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.episodeInfo = episodeInfo;
    this.episodeTitle = episodeTitle;
    this.episodeView = episodeView;
  }

  public abstract void setItem(@Nullable EpisodeUi item);

  @Nullable
  public EpisodeUi getItem() {
    return mItem;
  }
}
