package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import android.annotation.SuppressLint
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import timber.log.Timber

/**
 * Factory instance for [WatchedBookmarkController].
 *
 * @param postWatchedBookmarkUseCase Bookmark sender.
 */
class WatchedBookmarkControllerFactory(
    private val postWatchedBookmarkUseCase: PostWatchedBookmarkUseCase,
    private val getBookmarkPlayTimeByIdUseCase: GetBookmarkPlayTimeByIdUseCase,
    getBookmarkMinTimeUseCase: GetBookmarkMinTimeUseCase
) {

    /**
     * The configured minimum plus one, so a fresh item needs strictly more than the minimum to be
     * saved. With a minimum of 30, positions up to 30 s are skipped and 31 s is posted.
     */
    private val minTimeToPostBookmark = getBookmarkMinTimeUseCase() + 1

    /**
     * Controller responsible for listening to playback events and sending signals when video content is watched.
     *
     * @param playbackableItem This may be both content and trailer.
     * @param videoType Type of video. Live and trailer are not supported and will be ignored.
     * @param midrollSlotStartPositionSec Pass lambda which is called before bookmark is sent. If it returns null,
     * default player position in seconds will be used.
     */
    inner class WatchedBookmarkController(
        private val playbackableItem: PlaybackableItem,
        private val videoType: VideoType,
        private val playerConfig: PlayerConfig,
        private val getCurrentPositionMs: () -> Long,
        private val midrollSlotStartPositionSec: () -> Int?,
    ) : AnalyticsListener {

        private val isSupportedType = videoType != VideoType.LIVE && videoType != VideoType.TRAILER
        var cyclicIntervalDisposable: Disposable? = null
        private var wasPlaybackStarted = false

        private fun onIsPlayingChanged(isPlaying: Boolean, metadata: AnalyticsListener.EventTime) {
            // Milliseconds are truncated to whole seconds, so 1999 ms becomes 1 s. Every play or
            // pause change records the position before the timer starts or stops.
            updateBookmark((metadata.currentPlaybackPositionMs / 1000).toInt())
            if (isPlaying) {
                scheduleCyclicUpdates(false)
            } else {
                cyclicIntervalDisposable?.dispose()
                cyclicIntervalDisposable = null
            }
        }

        override fun onPlayerStateChanged(
            eventTime: AnalyticsListener.EventTime,
            playWhenReady: Boolean,
            playbackState: Int,
        ) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    if (wasPlaybackStarted) {
                        // Idle counts as a pause only after playback had started, so an idle
                        // player that never played posts nothing.
                        onIsPlayingChanged(false, eventTime)
                    }
                }
                Player.STATE_READY -> {
                    if (playWhenReady) {
                        onIsPlayingChanged(true, eventTime)
                    } else if (wasPlaybackStarted) {
                        onIsPlayingChanged(false, eventTime)
                    }
                    // This is set after the branch above, so a pause sees the previous value and
                    // posts only if playback was running.
                    wasPlaybackStarted = playWhenReady
                }
                Player.STATE_ENDED -> {
                    // The end of playback always posts the final position and stops the timer.
                    onIsPlayingChanged(false, eventTime)
                }
            }
        }

        /**
         * @param isRetry Shortens the first delay, used after a failed bookmark post.
         */
        @SuppressLint("RxDefaultScheduler")
        private fun scheduleCyclicUpdates(isRetry: Boolean) {
            if (!isSupportedType) return
            // A retry after a failed post waits only 10 s. Normal playback waits 150 s, and both
            // then repeat every 150 s.
            val initialDelaySec = if (isRetry) 10L else 150L
            // The previous timer is disposed first so that only one interval runs at a time.
            cyclicIntervalDisposable?.dispose()
            cyclicIntervalDisposable = Observable.interval(initialDelaySec, 150L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The timer reads the live position here, because it has no event time of its
                    // own.
                    updateBookmark((getCurrentPositionMs() / 1000).toInt())
                }
                .fireAndForget()
        }

        /**
         * Send bookmark to the backend. Does not send duplicates.
         * A failed post schedules another update shortly after.
         */
        private fun updateBookmark(positionSec: Int) {
            if (!isSupportedType) return
            // The stored bookmark is read first so that the skip checks below can compare against
            // it. The chain subscribes on the io scheduler.
            getBookmarkPlayTimeByIdUseCase(playbackableItem.id, videoType)
                .flatMapCompletable { positionBeforeUpdateSec ->
                    if (positionBeforeUpdateSec == positionSec) {
                        // If the position equals the stored one, nothing is posted.
                        return@flatMapCompletable Completable.complete()
                    } else if (positionSec < minTimeToPostBookmark && positionBeforeUpdateSec == 0) {
                        Timber.d("NOT saving bookmark, playback too short. pos=$positionSec min=$minTimeToPostBookmark")
                        return@flatMapCompletable Completable.complete()
                    }

                    Timber.d("updateBookmark ${positionSec}s (previous: ${positionBeforeUpdateSec}s)")
                    // A midroll slot start, when present, is sent instead of the player position.
                    postWatchedBookmarkUseCase(
                        playbackableItem as IxdaDorItem,
                        videoType,
                        midrollSlotStartPositionSec() ?: positionSec,
                        // Past the credits time the bookmark is sent with the current server time
                        positionSec > playerConfig.creditsTime
                    ).doOnError { scheduleCyclicUpdates(true) }
                }
                .subscribeOn(Schedulers.io())
                .fireAndForget()
        }
    }
}
