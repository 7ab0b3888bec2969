// Stand-in for the maker's player library (com.ixdador.player.lib.listener, not on Maven Central):
// the listener interfaces the app implements or builds from lambdas.
package com.ixdador.player.lib.listener

import com.ixdador.player.lib.Player
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.settings.TrackFormat

fun interface OnPlaybackStateChangedListener {
    fun onPlaybackStateChanged(playerState: Player.State)
}

fun interface OnPlayWhenReadyChangedListener {
    fun onPlayWhenReadyChanged(playWhenReady: Boolean)
}

fun interface OnPlaybackErrorListener {
    fun onPlaybackError(error: PlaybackError)
}

fun interface OnTrackFormatChangedListener {
    fun onTrackFormatChanged(trackFormats: List<TrackFormat>)
}
