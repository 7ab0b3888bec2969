/*
 * Turns ExoPlayer analytics callbacks and fatal playback errors for one item into player analytics
 * events, sent without waiting for the outcome. Format changes fill the shared technical
 * parameters, and state callbacks stamp times onto one shared metadata record; every event carries
 * both. Buffering spans two callbacks: onPlaybackStateChanged opens a pending record on BUFFERING,
 * and onPlayerStateChanged closes it on READY, reporting it only if it lasted long enough. Start
 * is reported once per instance, while pause and stop are reported on every matching transition.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.gemiusstream.AddGemiusPlayerEventUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.BufferingVideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import timber.log.Timber

class PlayerEventAnalyticsBroadcaster(
    private val product: PlaybackableItem,
    private val videoTechnicalParameters: VideoTechnicalParameters
) : AnalyticsListener, OnPlaybackErrorListener, KoinComponent {
    private val playerEventUseCase by inject<AddPlayerEventUseCase>()
    val gemiusPlayerEventUseCase by inject<AddGemiusPlayerEventUseCase>()
    private val getMinBufferingTimeUseCase by inject<GetMinBufferingTimeUseCase>()

    /**
     * Shared and mutable: stop, buffering and pause times pile up on it and it goes out with each
     * state event, so earlier stamps remain set in later events.
     */
    val videoMetaData = VideoMetaData(product)

    /**
     * Non-null from a BUFFERING state until the next stop, other state or READY handling, so one
     * stall yields at most one buffering report.
     */
    private var pendingBufferingEvent: BufferingVideoMetaData? = null

    /**
     * Lets START_PLAYING go out only for the first READY with playWhenReady in this instance's
     * life.
     */
    private var wasPlaybackStarted = false

    // For live items the position is offset by the window's presentation start time
    private fun getTimeEvent(eventTime: AnalyticsListener.EventTime, product: PlaybackableItem): Long {
        val time: Long = if (product is Live) {
            val window = Timeline.Window()
            // An empty timeline has no first window, so the raw event position is used instead.
            if (eventTime.timeline.getFirstWindowIndex(false) == C.INDEX_UNSET) {
                eventTime.eventPlaybackPositionMs
            } else {
                eventTime.timeline.getWindow(eventTime.timeline.getFirstWindowIndex(false), window)
                window.presentationStartTimeMs + eventTime.currentPlaybackPositionMs
            }
        } else {
            eventTime.eventPlaybackPositionMs
        }
        // Integer division truncates, e.g. 65900 ms becomes 65 s.
        return time / MILLIS_TO_SECONDS_FACTOR
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        val format = mediaLoadData.trackFormat

        // Only video formats update the parameters; other track formats are ignored.
        if (format != null && format.containerMimeType != null && format.containerMimeType!!.contains("video")) {
            videoTechnicalParameters.videoBitRate = format.bitrate

            var videoResolution: String? = null
            // A non-positive dimension resets the resolution to null instead of keeping an old
            // value; 1280 and 720 give 1280x720.
            if (format.width > 0 && format.height > 0) {
                videoResolution = format.width.toString() + "x" + format.height
            }
            videoTechnicalParameters.videoResolution = videoResolution
        }
    }

    override fun onPlaybackError(error: PlaybackError) {
        if (!error.isFatal) {
            return
        }
        // A separate record, so the error fields never land on the shared videoMetaData used by
        // later state events.
        val videoMetaData = VideoMetaData(product)
        videoMetaData.errorCode = "${error.errorCode.name} (${error.errorCode.number})"

        // Null when the error has no media offset; otherwise whole seconds, e.g. 12345 ms gives
        // 12.
        videoMetaData.timeOfError = error.mediaOffsetMs?.div(1000)

        playerEventUseCase.invoke(
            EventType.ERROR_WHILE_PLAYING,
            videoMetaData, videoTechnicalParameters
        ).fireAndForget()
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, Player_state: Int) {
        val timeEvent = getTimeEvent(eventTime, product)

        when (Player_state) {
            Player.STATE_ENDED,
            Player.STATE_IDLE-> {
                // Stopping discards an unfinished stall so it is not reported as buffering.
                pendingBufferingEvent = null
                videoMetaData.timeOfStop = timeEvent
                playerEventUseCase.invoke(
                    EventType.STOP_PLAYING,
                    videoMetaData,
                    videoTechnicalParameters
                )
                    .fireAndForget()
            }
            Player.STATE_BUFFERING -> {
                videoMetaData.timeOfBuffering = timeEvent
                // Snapshots the metadata with the buffering time just set; onPlayerStateChanged
                // finishes the record.
                pendingBufferingEvent = BufferingVideoMetaData(videoMetaData)
            }
            else -> {
                // Any other state ends the stall without a report from this callback.
                pendingBufferingEvent = null
            }
        }
    }

    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        Player_state: Int
    ) {
        Timber.d("onPlayerStateChanged playWhenReady=$playWhenReady state=$Player_state productId:${product.id}")
        val timeEvent = getTimeEvent(eventTime, product)

        when (Player_state) {
            Player.STATE_READY -> {
                if (pendingBufferingEvent != null) {
                    // bufferingStartTime is subtracted from System.nanoTime(), so it must come
                    // from that same clock.
                    val duration = Duration.of(
                        System.nanoTime() - pendingBufferingEvent!!.bufferingStartTime,
                        ChronoUnit.NANOS
                    )

                    // Short stalls are dropped but still clear the pending record; e.g. 2600 ms,
                    // if at or above the minimum, is reported as round(2.6) = 3 seconds.
                    if (duration.toMillis() >= getMinBufferingTimeUseCase()) {
                        pendingBufferingEvent!!.videoMetaData.bufferingDuration =
                            Math.round(duration.toMillis() / 1000f)

                        playerEventUseCase.invoke(
                            EventType.BUFFERING_WHILE_PLAYING,
                            pendingBufferingEvent!!.videoMetaData, videoTechnicalParameters
                        )
                            .fireAndForget()
                    }
                    pendingBufferingEvent = null
                }

                if (playWhenReady) {
                    if (!wasPlaybackStarted) {
                        wasPlaybackStarted = true
                        playerEventUseCase.invoke(
                            EventType.START_PLAYING,
                            videoMetaData,
                            videoTechnicalParameters
                        )
                            .fireAndForget()
                    }
                } else {
                    //When play is paused
                    videoMetaData.timeOfPause = timeEvent
                    // Sent on every such READY, carrying the pause time just stamped.
                    playerEventUseCase.invoke(
                        EventType.PAUSE_PLAYING,
                        videoMetaData,
                        videoTechnicalParameters
                    )
                        .fireAndForget()
                }
            }
        }
    }

    companion object {
        private const val MILLIS_TO_SECONDS_FACTOR = 1000L
    }
}
