// Stand-in for the maker's player library (com.ixdador.player.lib.IxdaDorPlayer, not on Maven
// Central): a plain player that decodes nothing. It keeps the playback state, a position that runs
// on the clock while playing, the offered tracks and the selection, and its listeners, and tells
// them (and the ExoPlayer analytics listeners) of every change. Only the members the app calls.
package com.ixdador.player.lib

import android.os.SystemClock
import android.view.SurfaceHolder
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.SubtitleView
import com.ixdador.player.lib.listener.OnPlayWhenReadyChangedListener
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat
import com.google.android.exoplayer2.Player as ExoPlayer

class IxdaDorPlayer : Player {

    companion object {
        /** Hosts whose streams the player accepts; set by the app at start. */
        @JvmStatic
        var ixdaDorHosts: List<String> = emptyList()
    }

    /** Start of a live window and its default (live edge) position, both as epoch ms. */
    class LivePositions(val windowStartEpochMillis: Long, val defaultPositionEpochMillis: Long)

    /** The underlying ExoPlayer: none, as nothing is decoded. */
    val player: ExoPlayer? = null

    /** The current timeline window: none without a loaded stream. */
    val currentWindow: Timeline.Window? = null

    /** Live window positions: none without a live stream. */
    val livePositions: LivePositions? = null

    var playbackState: Player.State = Player.State.IDLE
        private set

    private var sourceUrl: String? = null
    private var playWhenReady = false
    private var positionMs = 0L
    private var positionSetAtRealtimeMs = SystemClock.elapsedRealtime()
    private val trackFormats = mutableListOf<TrackFormat>()
    private var surfaceHolder: SurfaceHolder? = null
    private val subtitleViews = mutableListOf<SubtitleView>()

    val onPlaybackStateChangedListeners: MutableList<OnPlaybackStateChangedListener> = mutableListOf()
    val onPlayWhenReadyChangedListeners: MutableList<OnPlayWhenReadyChangedListener> = mutableListOf()
    val onTrackFormatChangedListeners: MutableList<OnTrackFormatChangedListener> = mutableListOf()
    private val playbackErrorListeners = mutableListOf<OnPlaybackErrorListener>()
    private val analyticsListeners = mutableListOf<AnalyticsListener>()

    override val currentPosition: Long?
        get() = if (playbackState == Player.State.PLAYING) {
            positionMs + (SystemClock.elapsedRealtime() - positionSetAtRealtimeMs)
        } else {
            positionMs
        }

    override val duration: Long? = null

    /** Nothing is downloaded ahead, so the buffer ends where playback stands. */
    val bufferedPosition: Long?
        get() = currentPosition

    fun addPlaybackStateListener(listener: OnPlaybackStateChangedListener) {
        onPlaybackStateChangedListeners += listener
    }

    fun addTrackFormatChangedListener(listener: OnTrackFormatChangedListener) {
        onTrackFormatChangedListeners += listener
    }

    override fun removeTrackFormatChangedListener(listener: OnTrackFormatChangedListener) {
        onTrackFormatChangedListeners -= listener
    }

    override fun addPlaybackErrorListener(listener: OnPlaybackErrorListener) {
        playbackErrorListeners += listener
    }

    override fun removePlaybackErrorListener(listener: OnPlaybackErrorListener) {
        playbackErrorListeners -= listener
    }

    override fun addAnalyticsListener(listener: AnalyticsListener) {
        analyticsListeners += listener
    }

    override fun removeAnalyticsListener(listener: AnalyticsListener) {
        analyticsListeners -= listener
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        this.surfaceHolder = surfaceHolder
    }

    override fun addSubtitleView(subtitleView: SubtitleView) {
        subtitleViews += subtitleView
    }

    override fun removeSubtitleView(subtitleView: SubtitleView) {
        subtitleViews -= subtitleView
    }

    /**
     * Loads a stream. Nothing is fetched or decoded: the player becomes ready at startPositionMs
     * and offers the adaptive video track and subtitles off, both selected.
     */
    fun prepare(sourceUrl: String, startPositionMs: Long = 0L) {
        this.sourceUrl = sourceUrl
        setState(Player.State.BUFFERING)
        seekInternal(startPositionMs)
        trackFormats.clear()
        trackFormats += TrackFormat.VideoTrackFormat.Auto(isSelected = true)
        trackFormats += TrackFormat.TextTrackFormat.Disabled(isSelected = true)
        val tracks = trackFormats.toList()
        onTrackFormatChangedListeners.toList().forEach { it.onTrackFormatChanged(tracks) }
        setState(if (playWhenReady) Player.State.PLAYING else Player.State.PAUSED)
    }

    /** With true, plays once ready (at once when already ready); with false, pauses. */
    fun play(playWhenReady: Boolean) {
        if (!playWhenReady) {
            pause()
            return
        }
        setPlayWhenReady(true)
        if (playbackState == Player.State.PAUSED) setState(Player.State.PLAYING)
    }

    fun pause() {
        setPlayWhenReady(false)
        if (playbackState == Player.State.PLAYING) setState(Player.State.PAUSED)
    }

    fun seekInternal(positionMs: Long) {
        this.positionMs = positionMs.coerceAtLeast(0L).let { ms -> duration?.let { ms.coerceAtMost(it) } ?: ms }
        positionSetAtRealtimeMs = SystemClock.elapsedRealtime()
    }

    /** The default position of a stream that is not live is its start. */
    fun seekToDefaultPosition() {
        seekInternal(0L)
    }

    /** Selects the track among those of its kind and tells the track listeners. */
    fun setTrack(trackFormat: TrackFormat) {
        val sameKind = trackFormats.filter { it.kind() == trackFormat.kind() }
        if (sameKind.none { it.id == trackFormat.id }) return
        sameKind.forEach { it.isSelected = it.id == trackFormat.id }
        val tracks = trackFormats.toList()
        onTrackFormatChangedListeners.toList().forEach { it.onTrackFormatChanged(tracks) }
    }

    override fun releasePlayer() {
        pause()
        setState(Player.State.IDLE)
        positionMs = 0L
        sourceUrl = null
        surfaceHolder = null
        subtitleViews.clear()
        trackFormats.clear()
    }

    private fun TrackFormat.kind(): Class<*> = when (this) {
        is TrackFormat.VideoTrackFormat -> TrackFormat.VideoTrackFormat::class.java
        is TrackFormat.TextTrackFormat -> TrackFormat.TextTrackFormat::class.java
        else -> javaClass
    }

    private fun setPlayWhenReady(playWhenReady: Boolean) {
        if (this.playWhenReady == playWhenReady) return
        this.playWhenReady = playWhenReady
        onPlayWhenReadyChangedListeners.toList().forEach { it.onPlayWhenReadyChanged(playWhenReady) }
        val eventTime = eventTime()
        analyticsListeners.toList().forEach {
            it.onPlayWhenReadyChanged(eventTime, playWhenReady, ExoPlayer.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        }
    }

    @Suppress("DEPRECATION")
    private fun setState(state: Player.State) {
        if (playbackState == state) return
        val wasPlaying = playbackState == Player.State.PLAYING
        // The position runs on the clock only while playing.
        positionMs = currentPosition ?: 0L
        positionSetAtRealtimeMs = SystemClock.elapsedRealtime()
        playbackState = state
        onPlaybackStateChangedListeners.toList().forEach { it.onPlaybackStateChanged(state) }
        val exoState = when (state) {
            Player.State.IDLE -> ExoPlayer.STATE_IDLE
            Player.State.BUFFERING -> ExoPlayer.STATE_BUFFERING
            Player.State.PLAYING, Player.State.PAUSED -> ExoPlayer.STATE_READY
            Player.State.ENDED -> ExoPlayer.STATE_ENDED
        }
        val eventTime = eventTime()
        analyticsListeners.toList().forEach {
            it.onPlaybackStateChanged(eventTime, exoState)
            it.onPlayerStateChanged(eventTime, playWhenReady, exoState)
            if (wasPlaying != (state == Player.State.PLAYING)) it.onIsPlayingChanged(eventTime, !wasPlaying)
        }
    }

    private fun eventTime(): AnalyticsListener.EventTime {
        val position = currentPosition ?: C.TIME_UNSET
        return AnalyticsListener.EventTime(
            SystemClock.elapsedRealtime(), Timeline.EMPTY, 0, null, position,
            Timeline.EMPTY, 0, null, position, 0L,
        )
    }
}
