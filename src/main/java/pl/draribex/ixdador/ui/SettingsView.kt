/*
 * A settings panel that shows the attached player's track formats in three pickers (video quality,
 * audio, subtitles) and sends the user's picks back to the player. Formats arrive through
 * trackFormatListener, which keeps only supported ones, splits them by type and refreshes each
 * picker. Picks go the other way through each picker's change listener to player.setTrack, and
 * video and subtitle picks also go out to OnSettingsChangedEventListener. Both directions share
 * selectedVideoTrackId, so a video switch made by the player can be told apart from one the user
 * picked. Until setPlayer is called, picks still reach the listeners but change nothing in
 * playback.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.exoplayer2.util.Assertions
import com.ixdador.player.extension.mbpsFormat
import com.ixdador.player.lib.R as IxdaDorR
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat
import pl.draribex.lib.redgalaxyplayer.R
import pl.draribex.lib.redgalaxyplayer.databinding.SettingsViewBinding
import timber.log.Timber
import java.util.Locale

class SettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and the view
     * needs no separate addView.
     */
    private val binding: SettingsViewBinding = SettingsViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Told true when the settings close and false when they open.
     */
    var onSettingsClosedListener: ((Boolean) -> Unit)? = null

    var onSettingsChangedEventListener: OnSettingsChangedEventListener? = null

    /**
     * onTrackChanged: the player switched the video track on its own; onTrackSelected: a video
     * track was picked; onSubtitleTrackChanged: a subtitle track was picked.
     */
    interface OnSettingsChangedEventListener {
        fun onTrackChanged(track: TrackFormat)
        fun onTrackSelected(track: TrackFormat)
        fun onSubtitleTrackChanged(track: TrackFormat)
    }

    /**
     * Holds the last known selected video track id. It is null until the first selected video
     * format arrives or the user picks one, so the first report never fires onTrackChanged.
     */
    private var selectedVideoTrackId: String? = null

    /**
     * Null until setPlayer, and while it is null every player?.setTrack call below does nothing.
     */
    private var player: IxdaDorPlayer? = null
    /**
     * Runs on each format report from the player. Unsupported formats are dropped before anything
     * else, so neither the pickers nor the change check ever see them.
     */
    private val trackFormatListener = OnTrackFormatChangedListener { trackFormats ->
        val newTrackFormats = trackFormats.filter { it.isSupported }

        // If the stored id is "v1" and the player now reports "v2" as selected, onTrackChanged(v2)
        // fires and "v2" is stored. If no video format is selected, the stored id stays as it was.
        newTrackFormats.firstOrNull { it is TrackFormat.VideoTrackFormat && it.isSelected }?.let { selected ->
            if (selectedVideoTrackId != null && selectedVideoTrackId != selected.id) {
                onSettingsChangedEventListener?.onTrackChanged(selected)
            }
            selectedVideoTrackId = selected.id
        }

        // Each picker gets the whole filtered list for its type on every report, which may be an
        // empty list.
        binding.qualityPicker.updateTrackFormats(
            list = newTrackFormats.filterIsInstance<TrackFormat.VideoTrackFormat>()
        )

        binding.audioTrackPicker.updateTrackFormats(
            list = newTrackFormats.filterIsInstance<TrackFormat.AudioTrackFormat>()
        )

        binding.subtitlesPicker.updateTrackFormats(
            list = newTrackFormats.filterIsInstance<TrackFormat.TextTrackFormat>()
        )
    }

    init {
        // Without attrs none of the labels below is set, so the labels and pickers keep whatever
        // their own layout or code gives them.
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SettingsView,
                0,
                0,
            ).run {
                // Each label takes the styled attribute when it is present and otherwise falls
                // back to the app's string resource.
                binding.videoLabel.text = getString(R.styleable.SettingsView_videoPickerLabel)
                    ?: context.getString(R.string.settings_videoPickerLabel)

                binding.audioLabel.text = getString(R.styleable.SettingsView_audioPickerLabel)
                    ?: context.getString(R.string.settings_audioPickerLabel)

                binding.textLabel.text = getString(R.styleable.SettingsView_textPickerLabel)
                    ?: context.getString(R.string.settings_textPickerLabel)

                binding.subtitlesPicker.disabledSubtitlesLabel =
                    getString(R.styleable.SettingsView_disabledSubtitleLabel)
                        ?: context.getString(R.string.settings_disabledSubtitlesLabel)

                binding.qualityPicker.autoAdaptiveLabel =
                    getString(R.styleable.SettingsView_autoAdaptationLabel)
                        ?: context.getString(R.string.settings_autoAdaptiveLabel)

                // One resolved label is shared by the audio and subtitle pickers, so they always
                // show the same text.
                getString(R.styleable.SettingsView_originalTrackLabel).apply {
                    val label = this
                        ?: context.getString(R.string.settings_originalTrackLabel)

                    binding.audioTrackPicker.originalTrackLabel = label
                    binding.subtitlesPicker.originalTrackLabel = label
                }

                getString(R.styleable.SettingsView_audioDescriptionTrackLabel).apply {
                    val label = this
                        ?: context.getString(R.string.settings_audioDescriptionTrackLabel)

                    binding.audioTrackPicker.audioDescriptionTrackLabel = label
                    binding.subtitlesPicker.audioDescriptionTrackLabel = label
                }

                // The TypedArray must be recycled once it has been read, and no getString call may
                // come after this.
                recycle()
            }
        }

        // Closing hides the view itself before the listener hears true.
        binding.closeSettingsButton.setOnClickListener {
            visibility = GONE
            onSettingsClosedListener?.invoke(true)
        }

        // Builds a readable log line for the pick. For audio it uses the language's display name
        // in the first configured locale, or the original-track string when that name is empty.
        // For regular video the bitrate is divided by 1,000,000 (4_500_000 becomes 4.5) before
        // mbpsFormat is applied.
        binding.qualityPicker.onTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { type, trackFormat ->
            Timber.i(
                "SETTINGS SET TRACK: (id=${trackFormat.id}, " +
                        "isSelected=${trackFormat.isSelected}, txt=\"${
                            when (trackFormat) {
                                is TrackFormat.AudioTrackFormat -> trackFormat.run {
                                    // Track labels are not shown here, only the language name
                                    val displayedLabel = false
                                    if (displayedLabel) {
                                        label
                                    } else {
                                        Locale(language).getDisplayLanguage(context.resources.configuration.locales[0]).let {
                                            if (it.isEmpty()) {
                                                context.getString(IxdaDorR.string.player_settings_original_track)
                                            } else {
                                                it
                                            }
                                        }
                                    }
                                }

                                is TrackFormat.TextTrackFormat.Regular -> trackFormat.run {
                                    val displayedLabel = false
                                    if (displayedLabel) {
                                        label
                                    } else {
                                        Locale(language).getDisplayLanguage(context.resources.configuration.locales[0])
                                    }
                                }

                                is TrackFormat.TextTrackFormat.Disabled -> context.getString(IxdaDorR.string.settings_disabledSubtitlesLabel)
                                is TrackFormat.VideoTrackFormat.Auto -> context.getString(IxdaDorR.string.settings_autoAdaptiveLabel)
                                is TrackFormat.VideoTrackFormat.Regular -> trackFormat.run {
                                    "${height}p, ${mbpsFormat.format(bitrate / 1_000_000.0)}Mbps"
                                }

                                is TrackFormat.VideoSpeedTrackFormat -> context.resources.getString(
                                    IxdaDorR.string.settings_speedPickerLabel_multiplayer,
                                    trackFormat.multiplier,
                                )

                                else -> trackFormat.id
                            }
                        }\")"
            )
            // Stored before setTrack, so when the player then reports this track as selected the
            // ids match and onTrackChanged does not fire for the user's own pick.
            selectedVideoTrackId = trackFormat.id
            player?.setTrack(trackFormat)
            onSettingsChangedEventListener?.onTrackSelected(trackFormat)
        }

        // Audio picks go only to the player and raise no event.
        binding.audioTrackPicker.onTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { type, trackFormat ->
            player?.setTrack(trackFormat)
        }

        // Subtitle picks go to the player and then to onSubtitleTrackChanged.
        binding.subtitlesPicker.onTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { type, trackFormat ->
            player?.setTrack(trackFormat)
            onSettingsChangedEventListener?.onSubtitleTrackChanged(trackFormat)
        }
    }

    /**
     * Shows the settings with their pickers.
     */
    fun displayMainMenu() {
        // Mirrors the close button, but reports false.
        visibility = VISIBLE
        onSettingsClosedListener?.invoke(false)
    }

    /**
     * Attaches a player and must run on the main thread, because checkState throws otherwise.
     * Passing the same instance again returns early so the listener is not added twice. For a new
     * instance, the previous player's listener is removed before the new one is registered, so
     * only one player drives the pickers.
     */
    fun setPlayer(player: IxdaDorPlayer) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        if (this.player === player) {
            return
        }
        // Detach the listener from the previously attached player
        this.player?.onTrackFormatChangedListeners?.remove(trackFormatListener)
        this.player = player
        player.addTrackFormatChangedListener(trackFormatListener)
    }
}
