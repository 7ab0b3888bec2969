/*
 * Typed view holder for the OTT playback layout. Its constructor takes the inflated views from a
 * subclass and exposes the player's parts as public final fields: a video surface inside an
 * aspect-ratio frame and a container, a subtitles layout, controls and settings views, an ad
 * frame, a buffering progress bar, a watch-without-ads row and two plain View fields. Callers get
 * an instance through inflate and reach the views through these fields.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import pl.draribex.ixdador.ui.ControlsView;
import pl.draribex.ixdador.ui.SettingsView;
import pl.draribex.ixdador.ui.SubtitlesLayout;

public abstract class PlaybackOttFragmentBinding extends ViewDataBinding {
   public static final int $r8$clinit;
   @NonNull
   public final FrameLayout adFrameLayout;
   @NonNull
   public final ProgressBar buffering;
   @NonNull
   public final ControlsView controls;
   @NonNull
   public final View controlsTouchReceiver;
   @NonNull
   public final SettingsView settings;
   @NonNull
   public final SubtitlesLayout subtitles;
   @NonNull
   public final FrameLayout surfaceContainer;
   @NonNull
   public final View touchLayer;
   @NonNull
   public final AspectRatioFrameLayout videoFrame;
   @NonNull
   public final SurfaceView videoSurface;
   @NonNull
   public final LinearLayout watchWithoutAds;

   static {
      $r8$clinit = 0;
   }

   /**
    * Parameters are in alphabetical order of view name, and the subclass must pass them in that
    * order. Several share a type (two FrameLayouts, two Views, two Buttons, two TextViews), so a
    * swapped argument still compiles but wires the wrong view.
    */
   public PlaybackOttFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, FrameLayout adFrameLayout, LinearLayoutCompat askUserAboutBookmark, ImageView askUserAboutBookmarkBackground, TextView bitrate, ProgressBar buffering, ControlsView controls, View controlsTouchReceiver, Button playFromBeginning, Button playFromBookmark, SettingsView settings, SubtitlesLayout subtitles, FrameLayout surfaceContainer, View touchLayer, AspectRatioFrameLayout videoFrame, SurfaceView videoSurface, LinearLayout watchWithoutAds) {
      super(_bindingComponent, _root, _localFieldCount);
      this.adFrameLayout = adFrameLayout;
      this.buffering = buffering;
      this.controls = controls;
      this.controlsTouchReceiver = controlsTouchReceiver;
      this.settings = settings;
      this.subtitles = subtitles;
      this.surfaceContainer = surfaceContainer;
      this.touchLayer = touchLayer;
      this.videoFrame = videoFrame;
      this.videoSurface = videoSurface;
      this.watchWithoutAds = watchWithoutAds;
   }

    @NonNull
    public static PlaybackOttFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root supplies LayoutParams for the inflated tree even when attachToRoot is false; with
      // true the tree is also added to root.
      return DataBindingUtil.inflate(inflater, R.layout.playback_ott_fragment, root, attachToRoot);
    }
}
