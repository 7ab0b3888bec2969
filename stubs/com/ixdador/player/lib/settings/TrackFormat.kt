// Stand-in for the maker's player library (com.ixdador.player.lib.settings, not on Maven Central):
// the selectable tracks a player offers (video quality, audio, subtitles, speed).
package com.ixdador.player.lib.settings

sealed class TrackFormat(
    val id: String,
    /** Changed by the player when a track of the same kind is chosen with setTrack. */
    var isSelected: Boolean,
    val isSupported: Boolean,
) {
    sealed class VideoTrackFormat(
        id: String,
        isSelected: Boolean,
        isSupported: Boolean,
        /** Bits per second; 0 for Auto. */
        val bitrate: Int,
        val width: Int,
        val height: Int,
    ) : TrackFormat(id, isSelected, isSupported) {
        /** Adaptive selection. */
        class Auto(isSelected: Boolean = false) : VideoTrackFormat("auto", isSelected, true, 0, 0, 0)

        class Regular(id: String, bitrate: Int, width: Int, height: Int, isSelected: Boolean = false, isSupported: Boolean = true) :
            VideoTrackFormat(id, isSelected, isSupported, bitrate, width, height)
    }

    class AudioTrackFormat(id: String, val language: String, val label: String?, isSelected: Boolean = false, isSupported: Boolean = true) :
        TrackFormat(id, isSelected, isSupported)

    sealed class TextTrackFormat(id: String, isSelected: Boolean, isSupported: Boolean) : TrackFormat(id, isSelected, isSupported) {
        /** Subtitles off. */
        class Disabled(isSelected: Boolean = false) : TextTrackFormat("disabled", isSelected, true)

        class Regular(id: String, val language: String, val label: String?, isSelected: Boolean = false, isSupported: Boolean = true) :
            TextTrackFormat(id, isSelected, isSupported)
    }

    class VideoSpeedTrackFormat(id: String, val multiplier: Float, isSelected: Boolean = false) : TrackFormat(id, isSelected, true)
}
