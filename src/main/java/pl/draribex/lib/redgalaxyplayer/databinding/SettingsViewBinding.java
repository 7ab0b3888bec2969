/*
 * Abstract binding for the player's track settings layout. It holds three TrackFormatPicker views
 * for audio, subtitles and quality, their three labels and a close button, all set once in the
 * constructor. The static inflate goes through DataBindingUtil and the library's mapper to
 * SettingsViewBindingImpl.
 */
package pl.draribex.lib.redgalaxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.ixdador.ui.TrackFormatPicker;
import pl.draribex.lib.redgalaxyplayer.R;

public abstract class SettingsViewBinding extends ViewDataBinding {
  public final AppCompatTextView audioLabel;

  public final TrackFormatPicker audioTrackPicker;

  public final AppCompatImageView closeSettingsButton;

  public final TrackFormatPicker qualityPicker;

  public final TrackFormatPicker subtitlesPicker;

  public final AppCompatTextView textLabel;

  public final AppCompatTextView videoLabel;

  /**
   * Parameters are in alphabetical order of view name, and SettingsViewBindingImpl passes its
   * array slots in that same order. Reordering either side would fail a cast or swap views, for
   * example between the three pickers, which share one type and so would not fail any cast.
   */
  public SettingsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView audioLabel, TrackFormatPicker audioTrackPicker,
      AppCompatImageView closeSettingsButton, TrackFormatPicker qualityPicker,
      TrackFormatPicker subtitlesPicker, AppCompatTextView textLabel, AppCompatTextView videoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLabel = audioLabel;
    this.audioTrackPicker = audioTrackPicker;
    this.closeSettingsButton = closeSettingsButton;
    this.qualityPicker = qualityPicker;
    this.subtitlesPicker = subtitlesPicker;
    this.textLabel = textLabel;
    this.videoLabel = videoLabel;
  }

  public static SettingsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. The mapper accepts the view
    // only when its tag is "layout/settings_view_0".
    return DataBindingUtil.inflate(inflater, R.layout.settings_view, root, attachToRoot);
  }
}
