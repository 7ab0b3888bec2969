// Stand-in for the maker's player library (com.ixdador.player.lib, not on Maven Central): the
// player interface the app holds, with only the members the app calls. See IxdaDorPlayer.
package com.ixdador.player.lib

import android.view.SurfaceHolder
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.SubtitleView
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener

interface Player {
    /** Playback position in ms, null while nothing is loaded. */
    val currentPosition: Long?

    /** Duration in ms, null while unknown. */
    val duration: Long?

    fun addAnalyticsListener(listener: AnalyticsListener)
    fun removeAnalyticsListener(listener: AnalyticsListener)
    fun addPlaybackErrorListener(listener: OnPlaybackErrorListener)
    fun removePlaybackErrorListener(listener: OnPlaybackErrorListener)
    fun removeTrackFormatChangedListener(listener: OnTrackFormatChangedListener)
    fun setSurfaceHolder(surfaceHolder: SurfaceHolder?)
    fun addSubtitleView(subtitleView: SubtitleView)
    fun removeSubtitleView(subtitleView: SubtitleView)
    fun releasePlayer()

    enum class State { IDLE, BUFFERING, PLAYING, PAUSED, ENDED }
}
