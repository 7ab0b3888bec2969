/*
 * Abstract binding for the player controls layout. Each public final field holds one view from
 * that layout, and all of them are set once in the constructor, so none can change for the
 * binding's lifetime. ControlsViewBindingImpl supplies the views from its mapped array. The static
 * inflate is the entry point, and it reaches that subclass through DataBindingUtil and the
 * library's mapper.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import pl.draribex.lib.redgalaxyplayer.R;

public abstract class ControlsViewBinding extends ViewDataBinding {
  public final LinearLayoutCompat actionButtonsContainer;

  public final AppCompatTextView ageRatingTextView;

  public final LinearLayoutCompat centerButtonsContainer;

  public final AppCompatImageView closePlaybackButton;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references
   * instead of acting as a container of its own.
   */
  public final Group controlsContainer;

  /**
   * Typed only as View, so callers get just the base View API here.
   */
  public final View dummyControlsBar;

  public final AppCompatImageView jumpToNextItemButton;

  public final AppCompatImageButton liveButton;

  public final AppCompatTextView metaData;

  public final AppCompatButton nextEpisodeButton;

  public final AppCompatImageView playFromBeginningButton;

  public final AppCompatImageButton playPauseBigButton;

  public final AppCompatImageView playPauseButton;

  /**
   * ExoPlayer's DefaultTimeBar, the seekable progress bar of the player UI.
   */
  public final DefaultTimeBar playbackProgress;

  public final AppCompatImageButton playbackSettingsButton;

  /**
   * A plain ImageView, unlike the AppCompat widgets used for the other images.
   */
  public final ImageView preview;

  public final AppCompatTextView progressTime;

  public final AppCompatImageButton seekBackButton;

  public final AppCompatImageButton seekForwardButton;

  public final AppCompatImageView showRelatedItemsButton;

  public final AppCompatButton skipIntroButton;

  public final AppCompatTextView title;

  /**
   * Typed only as View, like dummyControlsBar. The mapped array puts it in slot 1 of the
   * subclass's bindings.
   */
  public final View touchReceiver;

  public final AppCompatButton watchCreditsButton;

  /**
   * Parameters follow the alphabetical order of the view names, so ControlsViewBindingImpl must
   * pass its array slots in exactly this order. Passing a slot in the wrong position would either
   * fail its cast or wire the wrong view to a field.
   */
  public ControlsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat actionButtonsContainer, AppCompatTextView ageRatingTextView,
      LinearLayoutCompat centerButtonsContainer, AppCompatImageView closePlaybackButton,
      LinearLayoutCompat controlsBar, Group controlsContainer, ConstraintLayout controlsLayout,
      View dummyControlsBar, AppCompatImageView jumpToNextItemButton,
      AppCompatImageButton liveButton, AppCompatTextView metaData,
      AppCompatButton nextEpisodeButton, AppCompatImageView playFromBeginningButton,
      AppCompatImageButton playPauseBigButton, AppCompatImageView playPauseButton,
      DefaultTimeBar playbackProgress, AppCompatImageButton playbackSettingsButton,
      ImageView preview, AppCompatTextView progressTime, AppCompatImageButton seekBackButton,
      AppCompatImageButton seekForwardButton, AppCompatImageView showRelatedItemsButton,
      AppCompatButton skipIntroButton, AppCompatTextView title, View touchReceiver,
      AppCompatButton watchCreditsButton) {
    // _localFieldCount is the number of observed local fields. The subclass passes 0, so no field
    // observers are set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.ageRatingTextView = ageRatingTextView;
    this.centerButtonsContainer = centerButtonsContainer;
    this.closePlaybackButton = closePlaybackButton;
    this.controlsContainer = controlsContainer;
    this.dummyControlsBar = dummyControlsBar;
    this.jumpToNextItemButton = jumpToNextItemButton;
    this.liveButton = liveButton;
    this.metaData = metaData;
    this.nextEpisodeButton = nextEpisodeButton;
    this.playFromBeginningButton = playFromBeginningButton;
    this.playPauseBigButton = playPauseBigButton;
    this.playPauseButton = playPauseButton;
    this.playbackProgress = playbackProgress;
    this.playbackSettingsButton = playbackSettingsButton;
    this.preview = preview;
    this.progressTime = progressTime;
    this.seekBackButton = seekBackButton;
    this.seekForwardButton = seekForwardButton;
    this.showRelatedItemsButton = showRelatedItemsButton;
    this.skipIntroButton = skipIntroButton;
    this.title = title;
    this.touchReceiver = touchReceiver;
    this.watchCreditsButton = watchCreditsButton;
  }

  public static ControlsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. The concrete class is chosen
    // through the mapper, which checks the root tag before building ControlsViewBindingImpl.
    return DataBindingUtil.inflate(inflater, R.layout.controls_view, root, attachToRoot);
  }
}
