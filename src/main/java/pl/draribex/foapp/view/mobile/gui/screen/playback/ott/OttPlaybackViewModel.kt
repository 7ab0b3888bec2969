/*
 * Playback runs in two steps. First, loadPlaybackData fetches the player configuration, play list
 * and preview and publishes them as OttPlaybackData. Then passPlaybackData takes such data, starts
 * the session, prepares the player and hands control to ads or content. The view-side fields
 * fwContext, adViewProvider, controlsView, videoSurface and thumbnailContainer must be assigned
 * before passPlaybackData, because it reads them at that moment. The session keep-alive,
 * bookmarks, analytics and ad manager are rebuilt on each pass and freed by releasePlayback. The
 * player and its state and error listeners last as long as the view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.content.Intent
import android.net.Uri
import android.view.SurfaceView
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.Player
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.settings.TrackFormat
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusPlayerSerializedUseCase
import pl.draribex.foapp.domain.interactor.analytics.gemius.RegisterGemiusStreamPlayerUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetLangsForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsAgeRatingOverlayOnPlayerEnabledUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.domain.model.analytics.gemiusstream.GemiusStreamEventType
import pl.draribex.foapp.domain.model.player.SourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.utils.getVideoId
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.error.IxdaDorPlayerException
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackConfigWithPreview
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.PlayerAnalyticDelegateImpl
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.IPlayerBookmarkDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.PlayerBookmarkDelegateImpl
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper
import pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail.SeekThumbDelegateImpl
import pl.draribex.ixdador.freewheel.AdContainerProvider
import pl.draribex.ixdador.freewheel.AdCounterTextFactory
import pl.draribex.ixdador.freewheel.AdMarkerListener
import pl.draribex.ixdador.freewheel.AdStateListener
import pl.draribex.ixdador.freewheel.FwVideoAdManager
import pl.draribex.ixdador.freewheel.LoadingStateListener
import pl.draribex.ixdador.freewheel.PlayerControlDelegate
import pl.draribex.ixdador.freewheel.analytics.EventAdType
import pl.draribex.ixdador.freewheel.request.FreewheelRequestConfig
import pl.draribex.ixdador.freewheel.request.FreewheelRequestFactory
import pl.draribex.ixdador.ui.ControlsView
import pl.draribex.ixdador.ui.OnSeekPositionListener
import pl.draribex.ixdador.ui.PlayerControlsEventListener
import pl.draribex.ixdador.ui.SubtitlesLayout
import timber.log.Timber
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.request.config.ConsentConfiguratons.GDPRConsentConfiguration
import tv.freewheel.ad.request.config.utils.Size

/**
 * Plays one OTT item: loads its player configuration, play list and preview, prepares the player,
 * asks FreeWheel for ads (content starts when the ads let it, as the PlayerControlDelegate) and
 * keeps the video session, bookmarks and analytics going.
 */
class OttPlaybackViewModel(
    private val playbackViewModel: PlaybackViewModel,
    private val getPlayerConfigUseCase: GetPlayerConfigUseCase,
    private val getPlayListUseCase: GetPlayListUseCase,
    private val freewheelClient: FreewheelClient,
    private val getSubtitlesSizeUseCase: GetSubtitlesSizeUseCase,
    private val getGdprConsentUseCase: GetGdprConsentUseCase,
    private val playableProgrammeDelegate: PlayableProgrammeDelegate,
    private val getIxdaDorItemByIdAndTypeUseCase: GetIxdaDorItemByIdAndTypeUseCase,
    val getPlaybackPreviewUseCase: GetPlaybackPreviewUseCase,
    private val getLangsForPlayerUseCase: GetLangsForPlayerUseCase,
    private val setAudioLanguageUseCase: SetAudioLanguageUseCase,
    private val setSubtitlesLanguageUseCase: SetSubtitlesLanguageUseCase,
    private val registerGemiusStreamPlayerUseCase: RegisterGemiusStreamPlayerUseCase,
    private val getGemiusPlayerSerializedUseCase: GetGemiusPlayerSerializedUseCase,
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase,
    private val getApiInfoUseCase: GetApiInfoUseCase,
    private val isAgeRatingOverlayOnPlayerEnabledUseCase: IsAgeRatingOverlayOnPlayerEnabledUseCase,
) : BaseViewModel(), PlayerControlDelegate {

    /**
     * Exposed as the Player interface. The private player property casts it back to IxdaDorPlayer
     * to reach its state, prepare and pause calls.
     */
    val ixdaDorPlayer: Player = IxdaDorPlayer()

    /**
     * Set by passPlaybackData only when both fwContext and adViewProvider are present, and cleared
     * by releasePlayback. While it is null, playback runs without ads and ENDED closes the player
     * at once.
     */
    var adManager: FwVideoAdManager? = null
    /**
     * Without this provider or fwContext no ads are requested. Without controlsView, the intro,
     * credits and ad markers are not set.
     */
    var adViewProvider: AdContainerProvider? = null
    var controlsView: ControlsView? = null
    var videoSurface: SurfaceView? = null
    var thumbnailContainer: ImageView? = null
    var fwContext: IAdContext? = null

    val closePlayerEvent = SingleLiveEvent<Unit>()
    /**
     * Starts true so a loader shows before the player reports any state. After that it follows the
     * player and is true only while buffering.
     */
    val isLoadingContentSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    val isLoadingAdSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * True from requestContentPause until the next requestContentResume or requestContentStart,
     * that is, while content is held back for a video ad.
     */
    val isShowingVideoAdSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Emits whether adult content may be shown, once that is known.
     */
    val isAdultContentSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val playEpisodeEvent = SingleLiveEvent<Episode?>()
    val currentEpisodeLiveData = MutableLiveData<Episode?>()
    val ageRating = MutableLiveData<String?>()
    val ottPlaybackDataLiveData = MutableLiveData<OttPlaybackData?>()
    val selectedVideoTypeLiveData = MutableLiveData<VideoType?>()
    val adStateLiveData = MutableLiveData<EventAdType>()
    /**
     * About 1.78 (16 by 9) until a video track of known size reports its own ratio.
     */
    val videoAspectRatioLiveData = MutableLiveData(DEFAULT_ASPECT_RATIO)

    /**
     * Read once, when the view model is built. It is null when no API info is available, and
     * disableTransmittingAds then does nothing.
     */
    val go3UpsellLink: String? = getApiInfoUseCase.getApiInfo()?.go3Host

    /**
     * Set only by passPlaybackData and kept after releasePlayback.
     */
    var ottPlaybackData: OttPlaybackData? = null
        private set

    val playbackData: PlaybackData?
        get() = playbackViewModel.playbackData

    /**
     * Sets up and releases the watched-bookmark posting of the item played.
     */
    val bookmarks: IPlayerBookmarkDelegate = PlayerBookmarkDelegateImpl()

    /**
     * Set when a fatal player error or a failed session keep-alive pauses playback.
     * passPlaybackData clears it when it starts a new playback.
     */
    var isPausedOnError = false
        private set

    /**
     * True for any pause, whether from the user, an ad, a system event or an error;
     * isPausedOnError singles out the error case.
     */
    val isPausedWithControls: Boolean
        get() = player.playbackState == Player.State.PAUSED

    private var playerAnalyticDelegate: PlayerAnalyticDelegateImpl? = null
    private var seekThumbDelegate: SeekThumbDelegateImpl? = null
    /**
     * Records that pausePlaybackOnSystemEvent stopped a video that was playing, so that only this
     * pause is undone on resume.
     */
    private var resumeOnSystemEvent = false

    /**
     * Null until passPlaybackData builds the analytics delegate, and null again after
     * releasePlayback.
     */
    val progressTracker
        get() = playerAnalyticDelegate?.videoProgressAnalyticsBroadcaster

    private val player: IxdaDorPlayer
        get() = ixdaDorPlayer as IxdaDorPlayer

    /**
     * Only fatal errors act here: playback is paused and errorLiveData receives the error wrapped
     * in IxdaDorPlayerException. Non-fatal errors are ignored. The listener is kept in a field so
     * that onCleared can remove this same instance.
     */
    private val playbackErrorListener = OnPlaybackErrorListener { error ->
        if (error.isFatal) {
            isPausedOnError = true
            player.pause()
            errorLiveData.value = IxdaDorPlayerException(error)
        }
    }

    init {
        // Registered once for the life of the player, unlike the per-playback parts. Every state
        // change updates the content loading flag. Playing, paused and ended are forwarded to the
        // ad manager when there is one, which keeps ad timing in step with the content.
        player.addPlaybackStateListener { state ->
            isLoadingContentSubject.onNext(state == Player.State.BUFFERING)
            when (state) {
                Player.State.PLAYING -> adManager?.notifyVideoState(IConstants.VideoState.PLAYING)
                Player.State.PAUSED -> adManager?.notifyVideoState(IConstants.VideoState.PAUSED)
                // With ads, the postrolls play before the player closes.
                Player.State.ENDED -> adManager?.notifyVideoState(IConstants.VideoState.COMPLETED)
                    ?: closePlayerEvent.setValue(Unit)
                else -> Unit
            }
        }
        player.addPlaybackErrorListener(playbackErrorListener)
    }

    /**
     * Loads what the playback of the item needs; ottPlaybackDataLiveData gets it.
     */
    fun loadPlaybackData(data: PlaybackData) {
        val item = data.item
        // The flag is raised here. On success it stays true until the player leaves buffering;
        // only the error path below lowers it.
        isLoadingContentSubject.onNext(true)
        // All three requests must succeed, because zip fails as soon as any one of them fails, and
        // then no data is published. The play list is requested by the video id that getVideoId
        // derives from the item and video type, and the preview by the item's preview URL alone.
        // Only the play list's DASH URL becomes the source.
        Single.zip(
            getPlayerConfigUseCase(item, data.mediaSourceType, data.videoType),
            getPlayListUseCase(getVideoId(item, data.videoType), data.mediaSourceType.urlParam, data.videoType.name),
            getPlaybackPreviewUseCase(item.previewDataUrl, null, null),
            Function3(::PlaybackConfigWithPreview)
        )
            .map { config ->
                OttPlaybackData(
                    playbackData = data,
                    playList = config.productPlayList,
                    playerConfig = config.playerConfig,
                    sourceUrl = config.productPlayList.dashUrl,
                    sourceType = SourceType.DASH,
                    previewStripeConfig = config.preview.stripesConfig,
                    previewStripes = config.preview.stripes,
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ottPlaybackDataLiveData.value = it }, { error ->
                Timber.e(error)
                // Lowered here because no player state will ever arrive to clear it.
                isLoadingContentSubject.onNext(false)
                errorLiveData.value = error
            })
            .addTo(disposables)
    }

    /**
     * Starts the playback of the loaded data: the session is kept alive, the player prepared at
     * the start time, and the content started once the ads let it.
     */
    fun passPlaybackData(data: OttPlaybackData) {
        // Releasing first ends the previous item's session keep-alive, bookmarks, analytics and ad
        // manager, so a second call does not leave two of them running.
        releasePlayback()
        ottPlaybackData = data
        isPausedOnError = false
        val item = data.playbackData.item
        val playerConfig = data.playerConfig

        // If the keep-alive fails, playback pauses as it does on a fatal player error, and the
        // error goes to errorLiveData.
        VideoSessionKeeper.startKeepAlive(playerConfig.videoSession) { error ->
            isPausedOnError = true
            player.pause()
            errorLiveData.value = error
        }

        controlsView?.apply {
            // Intro times count only when the start is not negative and the finish is later; they
            // are converted from seconds to milliseconds. Start 30 and finish 90 give markers at
            // 30000 and 90000 ms, while start 90 and finish 30 clear both markers.
            val introSet = playerConfig.introFinishTime > playerConfig.introStartTime && playerConfig.introStartTime >= 0
            introStartInMs = if (introSet) playerConfig.introStartTime * 1000L else null
            introEndInMs = if (introSet) playerConfig.introFinishTime * 1000L else null
            // Credits times from 1 up to Int.MAX_VALUE minus 1 are used, so 1500 becomes 1500000
            // ms. A value of 0, a negative value or Int.MAX_VALUE leaves the marker unset.
            creditsStartInMs = playerConfig.creditsTime.takeIf { it in 1 until Int.MAX_VALUE }?.times(1000L)
        }
        // A rating of 16 gives "16+". A rating of 0 or less, or an overlay switched off by the use
        // case, gives null.
        ageRating.value = item.rating.takeIf { isAgeRatingOverlayOnPlayerEnabledUseCase() && it > 0 }?.let { "$it+" }

        // The mutable fields are copied to locals so that the null checks still hold when the
        // values are used.
        val adContext = fwContext
        val adContainerProvider = adViewProvider
        if (adContext != null && adContainerProvider != null) {
            adManager = createAdManager(adContext, adContainerProvider, data)
        }
        // Built after the ad manager because it takes the manager, so it receives null when no ads
        // run.
        playerAnalyticDelegate = PlayerAnalyticDelegateImpl(ixdaDorPlayer, data, adManager)
        // Uses the server clock for thumbnail times and the view model's disposables, so its
        // requests end when the view model is cleared.
        seekThumbDelegate = SeekThumbDelegateImpl(
            thumbnailContainer?.context, this, thumbnailContainer, { ServerTime.inMillis }, disposables
        ).apply {
            updateStripes(data.previewStripeConfig, data.previewStripes, null, true)
        }

        // Prepared before ads are requested or content is started, at the position startPositionMs
        // gives.
        player.prepare(data.sourceUrl, startPositionMs(data.playbackData))

        // With ads, the ad manager starts the content later through requestContentStart or
        // requestContentResume. Without ads, content starts at once.
        if (adContext != null && adManager != null) {
            requestAds(adContext, data)
        } else {
            requestContentStart()
        }
    }

    /**
     * Declining to go on from the bookmark starts from the beginning.
     */
    private fun startPositionMs(data: PlaybackData): Long =
        if (data.useStartTime == false) 0L else data.startTimeMs.coerceAtLeast(0L)

    /**
     * The manager controls content through this view model as its PlayerControlDelegate, draws
     * into the container the provider gives, and uses the GDPR consent as read at creation.
     */
    private fun createAdManager(adContext: IAdContext, adContainerProvider: AdContainerProvider, data: OttPlaybackData) =
        FwVideoAdManager(
            adContext = adContext,
            playerControlDelegate = this,
            adContainerProvider = adContainerProvider,
            fwGdprConsent = getGdprConsentUseCase(),
            adCounterTextFactory = AdCounterTextFactory { currentlyPlaying, allInSlot, secondsLeft ->
                ResProvider.getString(R.string.ad_counter_text, currentlyPlaying, allInSlot, secondsLeft)
            },
        ).apply {
            // Converts seconds to milliseconds, so a duration of 2700 gives 2700000. Items that
            // are not MediaDescriptionItem, or that have no duration, give -1.
            contentDurationMs = (data.playbackData.item as? MediaDescriptionItem)?.duration?.times(1000L) ?: -1L
            // The same start the player was prepared with. useStartTime false gives 0, and null
            // counts as using the start time. Otherwise startTimeMs is used with negatives raised
            // to 0, so -500 gives 0.
            contentStartTimePositionMs = startPositionMs(data.playbackData)
            adStateListener = object : AdStateListener {
                override fun notifyAboutAdEvent(type: EventAdType) {
                    // Uses setValue, so the ad manager must call this listener on the main thread;
                    // the same holds for the close event below.
                    adStateLiveData.value = type
                }
            }
            loadingStateListener = LoadingStateListener { isLoading -> isLoadingAdSubject.onNext(isLoading) }
            // The ad break durations and flags go to the progress bar, with the count taken from
            // the durations list. Nothing is drawn while controlsView is null.
            adBreakListener = AdMarkerListener { adMarkerDurationsMs, adGroupMarkerFlags ->
                controlsView?.run {
                    binding.playbackProgress.setAdGroupTimesMs(adMarkerDurationsMs, adGroupMarkerFlags, adMarkerDurationsMs.size)
                }
            }
            // Fired after the content and any postrolls have finished; this is how the player
            // closes when ads run.
            onContentAndAdComplete = Runnable { closePlayerEvent.setValue(Unit) }
        }

    private fun requestAds(adContext: IAdContext, data: OttPlaybackData) {
        val item = data.playbackData.item
        // The section label is empty when the item has no main category. The duration is null for
        // items that are not MediaDescriptionItem, and the player size is null when no video
        // surface is set. The factory's result is cast to FreewheelRequestConfig.
        val requestConfig = freewheelClient.requestConfigFactory.create(
            AdContextData(
                siteSectionLabel = (item as? MediaDescriptionItem)?.mainCategory?.label.orEmpty(),
                contentId = item.id,
                contentDurationMs = (item as? MediaDescriptionItem)?.duration?.times(1000L),
                playerDimensions = videoSurface?.let { Size(it.width, it.height) },
            )
        ) as FreewheelRequestConfig
        val request = FreewheelRequestFactory(requestConfig).create()
        // The GDPR consent is set on the request's consent configuration (its zza field) as well
        // as on the ad manager.
        request.consentConfiguration.zza = GDPRConsentConfiguration(true, getGdprConsentUseCase())
        // The ad context waits at most AD_REQUEST_TIMEOUT_SEC for the ad response.
        adContext.submitRequestWithConfiguration(request, AD_REQUEST_TIMEOUT_SEC)
    }

    /**
     * Sets up the bookmark posting for the playback just passed.
     */
    fun getBookmarks(bookmarkDelegate: IPlayerBookmarkDelegate) {
        // Returns without any setup when called before passPlaybackData has stored data.
        val data = ottPlaybackData ?: return
        bookmarkDelegate.setupBookmarkController(
            ixdaDorPlayer, data.playbackData.item, data.playbackData.videoType, adManager, data.playerConfig
        )
    }

    /**
     * Only the per-playback parts are freed. The player itself is kept and can be prepared again
     * by the next passPlaybackData.
     */
    private fun releasePlayback() {
        VideoSessionKeeper.stop()
        bookmarks.releaseBookmarkController()
        playerAnalyticDelegate?.releasePlayerAnalytics()
        playerAnalyticDelegate = null
        adManager?.destroy()
        adManager = null
    }

    /**
     * Called by the ad manager around ad breaks. A pause marks an ad as showing, and a resume or
     * start clears the mark and plays the content.
     */
    override fun requestContentPause(restart: Boolean) {
        isShowingVideoAdSubject.onNext(true)
        player.pause()
    }

    override fun requestContentResume() {
        isShowingVideoAdSubject.onNext(false)
        player.play(true)
    }

    override fun requestContentStart() {
        isShowingVideoAdSubject.onNext(false)
        player.play(true)
    }

    /**
     * A plain pause that, unlike pausePlaybackOnSystemEvent, leaves resumeOnSystemEvent unchanged.
     */
    fun pausePlayback() {
        player.pause()
    }

    /**
     * Pauses for the system (the screen is hidden); resumePlaybackOnSystemEvent plays on only
     * what was paused here.
     */
    fun pausePlaybackOnSystemEvent() {
        // A video that is already paused, for example by the user, is not marked, so
        // resumePlaybackOnSystemEvent leaves it paused.
        if (player.playbackState == Player.State.PLAYING) {
            resumeOnSystemEvent = true
            player.pause()
        }
    }

    fun resumePlaybackOnSystemEvent() {
        if (resumeOnSystemEvent) {
            // Cleared before playing, so a second resume does nothing.
            resumeOnSystemEvent = false
            player.play(true)
        }
    }

    fun stopPlaybackOnSystemEvent() {
        // Clearing the flag first keeps a later resumePlaybackOnSystemEvent from playing a
        // released playback.
        resumeOnSystemEvent = false
        player.pause()
        releasePlayback()
    }

    /**
     * Plays the item of the given id, of the type of the item played now, as the given video type.
     */
    fun playOtherRecording(videoType: VideoType, id: Int, startTimeMs: Long) {
        // Does nothing while no item is playing. The fetched item goes back through
        // PlaybackViewModel.playItem with the new video type and start time, so it loads like any
        // other playback.
        val type = playbackData?.item?.type ?: return
        getIxdaDorItemByIdAndTypeUseCase(id, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                playbackViewModel.playItem(PlaybackData(item as PlaybackableItem, videoType = videoType, startTimeMs = startTimeMs))
            }, { error -> errorLiveData.value = error })
            .addTo(disposables)
    }

    fun updateCurrentEpisode(episode: Episode) {
        currentEpisodeLiveData.value = episode
    }

    /**
     * An episode whose serialTitle is "Series" shows "Series". A blank serialTitle, or an item
     * that is not an episode, shows the item's own title.
     */
    fun setupTitle(item: PlaybackableItem): String =
        (item as? Episode)?.serialTitle?.takeIf { it.isNotBlank() } ?: item.title

    /**
     * Shows the controls, with the age rating, for their whole show time again.
     */
    fun restartTimeout() {
        controlsView?.showAllControls()
    }

    fun displayContentForAdultError() {
        // A refusal of adult content is reported as an unavailable source.
        errorLiveData.value = AppException(AppException.Type.SOURCE_UNAVAILABLE)
    }

    /**
     * Opens the offer to watch without ads.
     */
    fun disableTransmittingAds() {
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK because the
        // context is not an activity.
        go3UpsellLink?.let { link ->
            getApplication<android.app.Application>().startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun setControlsEventListener(controls: ControlsView) {
        // Control events become stream analytics events. onPlaybackChanged maps only playing,
        // buffering and ended; a pause is reported through onPauseEvent instead.
        controls.setOnControlsEventListener(object : PlayerControlsEventListener {
            override fun onClosePlayerClick() = reportGemiusStreamEvent(GemiusStreamEventType.CLOSE)
            override fun onNextItemClick(isManual: Boolean) = reportGemiusStreamEvent(GemiusStreamEventType.NEXT)
            override fun onPauseEvent() = reportGemiusStreamEvent(GemiusStreamEventType.PAUSE)
            override fun onSeekEvent() = reportGemiusStreamEvent(GemiusStreamEventType.SEEK)
            override fun onPlaybackChanged(state: Player.State) {
                when (state) {
                    Player.State.PLAYING -> GemiusStreamEventType.PLAY
                    Player.State.BUFFERING -> GemiusStreamEventType.BUFFER
                    Player.State.ENDED -> GemiusStreamEventType.COMPLETE
                    else -> null
                }?.let(::reportGemiusStreamEvent)
            }
        })
    }

    fun setControlsSeekPositionListener(controls: ControlsView) {
        // Starting, moving and stopping a seek drive the preview thumbnail. All three do nothing
        // before passPlaybackData creates the thumbnail delegate.
        controls.setOnSeekPositionListener(object : OnSeekPositionListener {
            override fun onStartSeeking() {
                seekThumbDelegate?.startSeek()
            }

            override fun onStopSeeking() {
                seekThumbDelegate?.stopSeek()
            }

            override fun onMoveSeeking(position: Long) {
                seekThumbDelegate?.loadThumbForPos(position)
            }
        })
    }

    /**
     * A video track the user picked is reported; any new track sets the video's aspect ratio.
     */
    fun onCurrentVideoTrackChanged(track: TrackFormat, isSelectedByUser: Boolean) {
        // Tracks that are not video tracks are ignored. A 1920 by 1080 track gives about 1.78. A
        // width or height of zero keeps the previous ratio, which avoids an infinite or NaN value.
        val format = track as? TrackFormat.VideoTrackFormat ?: return
        if (format.width > 0 && format.height > 0) {
            videoAspectRatioLiveData.value = format.width.toFloat() / format.height
        }
        if (isSelectedByUser) {
            playerAnalyticDelegate?.reportVideoSettingsChanged(format)
        }
    }

    /**
     * The language of picked subtitles is kept for the next playback.
     */
    fun setSubtitleTrack(track: TrackFormat) {
        (track as? TrackFormat.TextTrackFormat.Regular)?.let { subtitles ->
            setSubtitlesLanguageUseCase(subtitles.language).fireAndForget()
        }
    }

    /**
     * The size the platform settings give is the number of subtitle lines' heights in the screen
     * height.
     */
    fun setupSubtitlesSize(subtitles: SubtitlesLayout) {
        // A size of 20 gives a fraction of 0.05 of the screen height. A null size, or a size of 0
        // or less, keeps the layout's own text size.
        getSubtitlesSizeUseCase(ResUtils.isTablet())?.takeIf { it > 0 }?.let { size ->
            subtitles.setupSubtitlesSizeByScreenHeightFraction(1f / size)
        }
    }

    fun addSubtitleView(subtitles: SubtitlesLayout) {
        ixdaDorPlayer.addSubtitleView(subtitles.textOutput)
    }

    /**
     * Registers the given analytics player object without waiting for the result.
     * getActualGemiusPlayer reads the stored object back.
     */
    fun initGemiusStreamPlayerId(gemiusPlayer: Serializable?) {
        registerGemiusStreamPlayerUseCase(gemiusPlayer).fireAndForget()
    }

    fun getActualGemiusPlayer(): Maybe<Serializable> = getGemiusPlayerSerializedUseCase()

    fun reportGemiusStreamEvent(event: GemiusStreamEventType) {
        // The position is sent in whole seconds, so 125400 ms gives 125, and a null position
        // reports 0. Nothing is sent before passPlaybackData or after releasePlayback.
        playerAnalyticDelegate?.reportPlayerControlsEvent(event, (ixdaDorPlayer.currentPosition ?: 0L) / 1000L)
    }

    override fun onCleared() {
        // Frees the per-playback parts, then removes the error listener that init added.
        releasePlayback()
        player.removePlaybackErrorListener(playbackErrorListener)
        super.onCleared()
    }

    companion object {
        private const val DEFAULT_ASPECT_RATIO = 16f / 9f
        private const val AD_REQUEST_TIMEOUT_SEC = 5.0
    }
}
