/*
 * Binding for the seasons and episodes panel: a close button, two recycler views and a bindable
 * view model field. The subclass implements setViewModel to store the model and schedule a rebind.
 * getViewModel returns whatever was last stored.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel;

public abstract class PlaybackSeasonsEpisodesBinding extends ViewDataBinding {
   @NonNull
   public final ImageButton close;
   @NonNull
   public final RecyclerView episodeList;
   /**
    * Holds the model passed to setViewModel; it is null until one is set.
    */
   @Bindable
   public PlaybackSeasonsEpisodeViewModel mViewModel;
   @NonNull
   public final RecyclerView seasonsList;

   public PlaybackSeasonsEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton close, RecyclerView episodeList, RecyclerView seasonsList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.close = close;
      this.episodeList = episodeList;
      this.seasonsList = seasonsList;
   }

   /**
    * Implementations must also mark the binding dirty so the lists are re-read from the new model.
    */
   public abstract void setViewModel(@Nullable PlaybackSeasonsEpisodeViewModel viewModel);

   @Nullable
   public PlaybackSeasonsEpisodeViewModel getViewModel() {
     return mViewModel;
   }
}
