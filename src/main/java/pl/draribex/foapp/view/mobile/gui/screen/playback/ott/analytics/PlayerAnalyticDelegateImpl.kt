/*
 * Connects one OTT playback's player to the app's analytics use cases and to IxdaDor tracking.
 * Construction registers a progress broadcaster, an event broadcaster, a track-format listener and
 * a state listener on the player. It also hooks the optional ad manager's callbacks, reports a
 * watch view, sets the Gemius product and starts a tracking session. The mutable
 * videoTechnicalParameters is written by the track listener and by settings changes, and every
 * later event report reads it. ottPlaybackData is replaced on config updates, and product is
 * re-read from it on each access; releasePlayerAnalytics undoes the registrations and ends the
 * session.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.ixdador.player.lib.Player
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat
import com.ixdador.tracking.model.TrackingContentData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.interactor.analytics.ads.AddAdEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.gemiusstream.SetProductForGemiusStreamUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.gemiusstream.GemiusStreamEventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.ixdador.freewheel.FwVideoAdManager
import pl.draribex.ixdador.freewheel.analytics.AdAnalyticListener
import pl.draribex.ixdador.freewheel.analytics.AdEventData
import pl.draribex.ixdador.freewheel.analytics.AdParams
import pl.draribex.ixdador.freewheel.analytics.EventAdType
import java.util.concurrent.TimeUnit

/**
 * When adManager is null, no ad callbacks are installed, so only player-side events are reported.
 */
class PlayerAnalyticDelegateImpl(
    private val ixdaDorPlayer: Player,
    private var ottPlaybackData: OttPlaybackData,
    private val adManager: FwVideoAdManager? = null,
    private val videoTechnicalParameters: VideoTechnicalParameters = VideoTechnicalParameters(),
) : KoinComponent, IPlayerAnalyticDelegate {

    private val reportShowAppViewUseCase by inject<ReportShowAppViewUseCase>()
    private val addPlayerEventUseCase by inject<AddPlayerEventUseCase>()
    private val addPlayerErrorUseCase by inject<AddPlayerErrorUseCase>()
    private val setProductForGemiusStreamUseCase by inject<SetProductForGemiusStreamUseCase>()
    private val trackCurrentProfile by inject<TrackCurrentProfileUseCase>()
    private val addAdEventUseCase by inject<AddAdEventUseCase>()

    /**
     * Readable from outside but set only here; it becomes null after releasePlayerAnalytics.
     */
    var videoProgressAnalyticsBroadcaster: VideoProgressAnalyticsBroadcaster? = null
        private set
    private var playerEventAnalyticsBroadcaster: PlayerEventAnalyticsBroadcaster? = null

    /**
     * Video tracks are sorted by bitrate, highest first, so the first is the maximum and the last
     * non-Auto track is the minimum. For example, bitrates 5_000_000, 2_000_000 and 800_000 give
     * max 5_000_000 and min 800_000. An Auto track can still count as the maximum, and with no
     * video tracks both values become null.
     */
    private val trackFormatAnalyticsListener = OnTrackFormatChangedListener { tracks ->
        tracks.filterIsInstance<TrackFormat.VideoTrackFormat>().sortedByDescending { it.bitrate }.run {
            videoTechnicalParameters.maxVideoBitrate = firstOrNull()?.bitrate
            videoTechnicalParameters.minVideoBitrate = lastOrNull { it !is TrackFormat.VideoTrackFormat.Auto }?.bitrate
        }
    }

    /**
     * Ad actions go to the ad analytics; ad buffering and errors are player events carrying the
     * ad's parameters.
     */
    private val adAnalyticListener = object : AdAnalyticListener {
        // Null means no ad buffering is in progress; the value is a nanosecond timestamp from
        // onBufferingStarted.
        private var bufferingStartNanos: Long? = null

        override fun notifyAboutAdAction(eventData: AdEventData) {
            // The when has no else branch, so a new EventAdType value needs a branch here before
            // this compiles.
            val type = when (eventData.eventType) {
                EventAdType.START -> EventType.START_AD
                EventAdType.CLICK -> EventType.AD_CLICKED
                EventAdType.COMPLETE -> EventType.FINISH_AD
            }
            addAdEventUseCase(type, eventData.adParams.toVideoAdParameters(), VideoMetaData(product)).fireAndForget()
        }

        override fun onBufferingStarted(timestamp: Long) {
            bufferingStartNanos = timestamp
        }

        // An end without a recorded start is ignored, and the start is cleared so a repeated end
        // is ignored too. The duration truncates to whole seconds: 1_500_000_000 ns gives 1 and
        // 900_000_000 ns gives 0.
        override fun onBufferingEnded(timestamp: Long, adParams: AdParams) {
            val startNanos = bufferingStartNanos ?: return
            bufferingStartNanos = null
            val videoMetaData = VideoMetaData(product).apply {
                bufferingDuration = TimeUnit.NANOSECONDS.toSeconds(timestamp - startNanos).toInt()
            }
            addPlayerEventUseCase(EventType.BUFFERING_WHILE_PLAYING, videoMetaData, videoTechnicalParameters, adParams.toVideoAdParameters())
                .fireAndForget()
        }

        // Ad errors are reported as player errors, with the ad's error code in both the metadata
        // and the ad parameters.
        override fun onErrorOccurred(adParams: AdParams) {
            val videoMetaData = VideoMetaData(product).apply { errorCode = adParams.adErrorCode }
            addPlayerEventUseCase(EventType.ERROR_WHILE_PLAYING, videoMetaData, videoTechnicalParameters, adParams.toVideoAdParameters())
                .fireAndForget()
        }
    }

    /**
     * Works on a null receiver: every field is then null except adId, which becomes an empty
     * string through orEmpty. Numeric positions and counts are sent as strings.
     */
    private fun AdParams?.toVideoAdParameters() = VideoAdParameters(
        adType = this?.adType,
        adPositionInBlock = this?.adPositionInBlock?.toString(),
        adError = this?.adErrorCode,
        adBreakTotalAds = this?.adStats?.adInstancesInSlot?.toString(),
        adBreakPosition = this?.midrollSlotPosition?.toString(),
        adBreakTotal = this?.midrollSlotCount?.toString(),
        adId = this?.adStats?.adInstanceId?.toString().orEmpty(),
        adInstanceDuration = this?.adStats?.adInstanceDuration?.toInt(),
        adSlotStartPosition = this?.adStats?.adSlotStartPosition,
    )

    /**
     * Ticks run only in PLAYING; any other state, such as buffering or paused, stops them.
     */
    private val progressTickSwitch = OnPlaybackStateChangedListener { state ->
        videoProgressAnalyticsBroadcaster?.enableTickGenerator(state == Player.State.PLAYING)
    }

    /**
     * Creates the broadcasters and registers them, and the track listener, with the player; the
     * progress ticks run while the player plays. The item is set for Gemius and tracking starts.
     */
    init {
        // The live flag is true only for VideoType.LIVE, and the broadcaster gets it once at
        // creation.
        videoProgressAnalyticsBroadcaster = VideoProgressAnalyticsBroadcaster(
            ixdaDorPlayer, product, ottPlaybackData.playbackData.videoType == VideoType.LIVE
        )
        // The same broadcaster instance serves as both the error listener and the analytics
        // listener, and release removes both.
        playerEventAnalyticsBroadcaster = PlayerEventAnalyticsBroadcaster(product, videoTechnicalParameters).also {
            ixdaDorPlayer.addPlaybackErrorListener(it)
            ixdaDorPlayer.addAnalyticsListener(it)
        }
        (ixdaDorPlayer as IxdaDorPlayer).apply {
            addTrackFormatChangedListener(trackFormatAnalyticsListener)
            addPlaybackStateListener(progressTickSwitch)
        }
        // Assigning the listener replaces any ad listener set before; release sets it back to
        // null.
        adManager?.adAnalyticListener = adAnalyticListener
        reportShowAppViewUseCase(product.title, ReportViewType.WATCH).fireAndForget()
        setProductForGemiusStreamUseCase(product).fireAndForget()
        // setupTracking first ends the latest session, so a session left open is closed before a
        // new one starts.
        setupTracking()
    }

    /**
     * This is a getter with no backing field, so init can use it above its declaration. Each read
     * casts the current item, and a non-MediaDescriptionItem item throws.
     */
    private val product: MediaDescriptionItem
        get() = ottPlaybackData.playbackData.item as MediaDescriptionItem

    /**
     * Release ends tracking and detaches ads, then stops ticks and disposes both position streams
     * before dropping the broadcaster. It then removes the player listeners, passing the same
     * instances that init registered.
     */
    override fun releasePlayerAnalytics() {
        releaseTracking()
        adManager?.apply {
            adAnalyticListener = null
        }

        videoProgressAnalyticsBroadcaster?.apply {
            enableTickGenerator(false)
        }
        // Both disposables belong to the progress broadcaster; disposing them stops its position
        // tracking after ticks are disabled.
        videoProgressAnalyticsBroadcaster?.apply {
            playerPositionTrackerDisposable.dispose()
            tickPlayerPositionDisposable.dispose()
        }
        videoProgressAnalyticsBroadcaster = null
        playerEventAnalyticsBroadcaster?.apply {
            ixdaDorPlayer.removePlaybackErrorListener(this)
            ixdaDorPlayer.removeAnalyticsListener(this)
        }
        playerEventAnalyticsBroadcaster = null
        ixdaDorPlayer.removeTrackFormatChangedListener(trackFormatAnalyticsListener)
        (ixdaDorPlayer as IxdaDorPlayer).onPlaybackStateChangedListeners.remove(progressTickSwitch)
    }

    /**
     * Ends whichever session IxdaDorTracking reports as latest, not only one started here.
     */
    private fun releaseTracking() {
        IxdaDorTracking.run {
            endSession(latestSessionId)
        }
    }

    override fun reportError(errorCode: AnalyticsErrorCode) {
        // The error goes to both the app analytics and IxdaDor tracking. The use case result is
        // not awaited.
        addPlayerErrorUseCase(VideoMetaData(product), videoTechnicalParameters, errorCode).fireAndForget()

        // Tracking receives only the numeric code, not the metadata.
        IxdaDorTracking.addErrorEvent(errorCode.number)
    }

    /**
     * Does nothing after release, because the broadcaster is then null. NOT_SUPPORTED events are
     * dropped, and the rest reuse the broadcaster's own metadata and use case.
     */
    override fun reportPlayerControlsEvent(event: GemiusStreamEventType, time: Long) {
        playerEventAnalyticsBroadcaster?.run {
            if (event != GemiusStreamEventType.NOT_SUPPORTED) {
                gemiusPlayerEventUseCase.invoke(event, videoMetaData, videoTechnicalParameters, time = time)
                    .fireAndForget()
            }
        }
    }

    /**
     * A bitrate of 2_500_000 gives "2.50 Mbps", while 0 or below leaves the quality null.
     * String.format uses the default locale, so the decimal separator may be a comma. videoBitRate
     * is stored even when it is 0.
     */
    override fun reportVideoSettingsChanged(format: TrackFormat.VideoTrackFormat) {
        val videoMetaData = VideoMetaData(product)
        videoMetaData.streamQuality =
            if (format.bitrate > 0) String.format("%.2f Mbps", format.bitrate / 1_000_000F) else null

        videoTechnicalParameters.videoBitRate = format.bitrate
        // For example, 1280 and 720 give "1280x720"; a zero width or height leaves the resolution
        // null.
        videoTechnicalParameters.videoResolution = if (format.width > 0 && format.height > 0) {
            "${format.width}x${format.height}"
        } else null

        addPlayerEventUseCase(EventType.CHANGE_PLAYING_SETTINGS, videoMetaData, videoTechnicalParameters)
            .fireAndForget()
    }

    /**
     * Without a trackingBoSessionConfig, only the previous session is ended and no new one starts.
     */
    private fun setupTracking() {
        releaseTracking()

        ottPlaybackData.run {
            playerConfig.trackingBoSessionConfig?.let { trackingData ->
                IxdaDorTracking.mediaPlayerSetup(
                    ixdaDorPlayer as IxdaDorPlayer,
                    TrackingSessionConfig(
                        trackingData.trackingServerUrl,
                        customerId = trackingData.customerId,
                        appVersion = "6.14.2-(60191)",
                        sessionId = trackingData.sessionId,
                        subscriberId = trackingData.subscriberId?.toString(),
                        // a profile id of -12 is not reported
                        subscriberProfileId = trackCurrentProfile().blockingFirst().id.let { id ->
                            if (id != -12) id else null
                        }?.toString(),
                        contentData = TrackingContentData(
                            productId = trackingData.productId ?: 0,
                            productType = trackingData.customData?.productType.orEmpty(),
                            productTitle = product.originalTitle?.takeUnless { it.isBlank() } ?: product.title,
                            durationSec = product.duration,
                            sourceType = sourceType.toString(),
                            sourceUrl = sourceUrl
                        )
                    )
                )
            }
        }
    }

    /**
     * The copy keeps every other playback field, so later product reads see the same item.
     * Tracking is then rebuilt from the new config; setupTracking ends the latest session again
     * itself.
     */
    override fun updatePlayerConfig(config: PlayerConfig) {
        ottPlaybackData = ottPlaybackData.copy(
            playerConfig = config
        )

        releaseTracking()
        setupTracking()
    }
}
