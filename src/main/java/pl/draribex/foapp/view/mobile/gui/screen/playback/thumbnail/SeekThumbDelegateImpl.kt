/*
 * Shows a thumbnail preview while the user seeks through playback. Seek positions go into a
 * subject that is throttled on the main thread and then handled in one of two ways: served from
 * stripe data in SeekThumbProvider, or, for live and catch-up video without a provider hit,
 * fetched as preview data that is merged by updateStripes and then retried. startSeek and stopSeek
 * mark the start and end of a seek gesture. The isInSeek flag decides whether a late bitmap is
 * still shown, and pendingLiveThumbLoads tracks the preview fetches that are still running.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.graphics.Point
import android.util.Range
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel

import timber.log.Timber

/**
 * getMaxSeekPosMs is called again for each live fetch, so the current upper bound is sent. The
 * throttled subscription goes into the caller's disposables, so the caller ends it.
 */
class SeekThumbDelegateImpl(
    private val context: Context?,
    private val playbackVM: OttPlaybackViewModel,
    private val previewThumbnail: ImageView?,
    private val getMaxSeekPosMs: () -> Long,
    disposables: CompositeDisposable,
) : ISeekThumbDelegate {

    private companion object {
        private fun logd(msg: String) {
            Timber.tag("SeekThumbDelegateImpl").d(msg)
        }
    }
    private val seekThumbProvider = SeekThumbProvider()
    private val loadRequestsSubject = PublishSubject.create<Long>()
    /**
     * Keyed by position. mutableMapOf keeps insertion order, so keys.last() is the newest load and
     * takeWhile walks the older ones first.
     */
    private val pendingLiveThumbLoads = mutableMapOf<Long, Disposable>()
    /**
     * Checked in the bitmap callback, so a bitmap that arrives after stopSeek is not shown.
     */
    var isInSeek = false

    init {
        // Load requests are throttled on the main thread, so at most one position is handled every 75 ms.
        disposables.add(
            loadRequestsSubject
                .throttleLatest(75, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = ::actuallyLoadThumbForPos
                )
        )
    }

    override fun startSeek() {
        isInSeek = true
        // Clears the frame left from the previous seek, so a stale thumbnail never flashes.
        previewThumbnail?.setImageResource(0)
        /**
         * Used only for rendering VOD stripes preview.
         */
        if (!isLiveTypePreview()) {
            previewThumbnail?.isVisible = true
        }
    }

    override fun stopSeek() {
        isInSeek = false
        hidePreview()
        // Clearing the cache and the loads here means the next seek starts with no bitmaps and no
        // callbacks from this one.
        seekThumbProvider.cache.evictAll()
        seekThumbProvider.clearLoads()
    }

    override fun loadThumbForPos(positionMs: Long) {
        loadRequestsSubject.onNext(positionMs)
    }

    override fun updateStripes(
        stripeConfig: PlaybackPreview.StripesConfig,
        stripes: List<PlaybackPreview.Stripe>,
        newSegmentStartMs: Long?,
        force: Boolean,
    ) {
        previewThumbnail?.run {
            // The width is the screen width divided by ratio, and the height keeps the stripe
            // aspect. Example: screen 1080 and ratio 4 give a width of 270; a 160x90 stripe then
            // gives 90/160*270 = 151.875, which becomes 151.
            val ratio = context.resources.getInteger(R.integer.seek_thumbnail_width_to_screen_width_ratio)
            val screenSize = Point().also {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(it)
            }
            updateLayoutParams {
                width = (screenSize.x / ratio.toFloat()).toInt()
                height = (stripeConfig.stripeHeight.toFloat() / stripeConfig.stripeWidth * width).toInt()
            }
        }
        // putAll below only merges, so without force the timestamps and live ranges from an
        // earlier config would stay mapped.
        if (force) {
            seekThumbProvider.run {
                cache.evictAll()
                clearLoads()
                config = PlaybackPreview.StripesConfig.EMPTY
                flattenTimestamps.clear()
                loadedLiveRangesMs.clear()
            }
        }
        seekThumbProvider.config = stripeConfig
        // Each timestamp maps to its stripe and its index within that stripe. If two stripes share
        // a timestamp, toMap keeps the later one.
        stripes
            .flatMap { stripe -> stripe.timestamps.mapIndexed { index, time -> time to (stripe to index) } }
            .toMap()
            .let { flattenTimestamps ->
                seekThumbProvider.flattenTimestamps.putAll(flattenTimestamps)
                newSegmentStartMs?.let {
                    if (flattenTimestamps.keys.isNotEmpty()) {
                        // Records the span covered by this segment. For example, timestamps 5000,
                        // 1000 and 3000 give Range(1000, 5000). The empty check comes first
                        // because first() throws on an empty list.
                        seekThumbProvider.loadedLiveRangesMs[newSegmentStartMs] = flattenTimestamps.keys.sorted().run { Range(first(), last()) }
                    }
                }
            }
    }

    fun hidePreview() {
        previewThumbnail?.run {
            setImageResource(0)
            isGone = true
        }
    }

    fun isLiveTypePreview(): Boolean {
        val videoType = playbackVM.playbackData?.videoType
        return videoType == VideoType.LIVE || videoType == VideoType.CATCHUP
    }

    fun actuallyLoadThumbForPos(positionMs: Long) {
        // Live or catch-up positions that the provider cannot serve yet need their preview data
        // fetched first; every other case goes straight to the provider.
        if (isLiveTypePreview() && !seekThumbProvider.hit(positionMs)) {
            logd("loadLiveThumbForPos $positionMs")
            if (pendingLiveThumbLoads.containsKey(positionMs)) {
                logd("loadLiveThumbForPos - already loading pos $positionMs")
                return
            }
            if (pendingLiveThumbLoads.size >= 5) {
                logd("loadLiveThumbForPos - too many simultaneous loads, disposing the last one")
                // At five pending loads, the most recently started load is dropped, not the oldest
                // one.
                pendingLiveThumbLoads.remove(pendingLiveThumbLoads.keys.last())?.dispose()
            }
            val maxSeekPositionMs = getMaxSeekPosMs()
            // Runs for both success and failure; a failure is passed in as PlaybackPreview.EMPTY.
            // Loads started before this position are disposed, because this result replaces them.
            // If this position was already evicted, every pending load is disposed.
            val errorHandler: (playbackPreview: PlaybackPreview) -> Unit = { playbackPreview ->
                val loadsToDispose = pendingLiveThumbLoads.keys.takeWhile { it != positionMs }
                loadsToDispose.forEach {
                    logd("loadLiveThumbForPos - disposing obsolete load for pos $positionMs")
                    pendingLiveThumbLoads.remove(it)?.dispose()
                }
                pendingLiveThumbLoads.remove(positionMs)
                if (playbackPreview == PlaybackPreview.EMPTY) {
                    hidePreview()
                    logd("errorThumb preview thumbnail GONE")
                } else {
                    logd("loadLiveThumbForPos - loaded JSON for position $positionMs")
                    updateStripes(
                        stripeConfig = playbackPreview.stripesConfig,
                        stripes = playbackPreview.stripes,
                        newSegmentStartMs = positionMs,
                        force = false,
                    )
                    // After the fetched stripes are merged, this call retries the same position
                    // when it now hits the provider; otherwise the preview is hidden.
                    if (seekThumbProvider.hit(positionMs)) {
                        actuallyLoadThumbForPos(positionMs)
                    } else {
                        hidePreview()
                    }
                }
            }
            // When there is no URL or it is empty, no request is made and nothing is tracked. The
            // subscription is also added to the view model's disposables, so it ends together with
            // the view model.
            val disposable = playbackVM.ottPlaybackData?.playbackData?.item?.previewDataUrl
                ?.takeUnless { it.isEmpty() }
                ?.let { jsonUrl ->
                    playbackVM.getPlaybackPreviewUseCase(jsonUrl, positionMs, maxSeekPositionMs)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { errorHandler.invoke(it) },
                            { errorHandler.invoke(PlaybackPreview.EMPTY) }
                        )
                        .also { playbackVM.disposables.add(it) }
                }
            disposable?.also { pendingLiveThumbLoads[positionMs] = it }
        } else {
            seekThumbProvider.getThumbnail(
                context = context,
                time = positionMs,
                callback = { bitmap ->
                    if (isInSeek) {
                        previewThumbnail?.setImageBitmap(bitmap)
                        previewThumbnail?.isGone = false
                        logd("setThumb preview thumbnail VISIBLE")
                    }
                },
                errorCallback = {
                    hidePreview()
                    logd("errorThumb preview thumbnail GONE")
                },
            )
        }
    }
}
