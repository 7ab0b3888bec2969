/*
 * Turns a playback time into a preview bitmap cut from a stripe image that stacks several frames
 * vertically. flattenTimestamps maps each frame timestamp to its stripe and row, and config gives
 * the frame size. getThumbnail looks up the last frame at or before the time and returns it from
 * the LRU cache, or loads the stripe with Glide. When the stripe arrives, LoadTarget delivers the
 * requested frame and caches every other frame of that stripe. At most two loads are tracked, and
 * starting a third clears the oldest.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Range
import androidx.collection.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.LinkedHashMap
import java.util.TreeMap
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import timber.log.Timber

class SeekThumbProvider {

    private var currentLoad: LoadTarget? = null
    private var previousLoad: LoadTarget? = null

    /**
     * The default entry-count sizing applies, so this holds at most 24 frames, keyed by their
     * exact timestamp in flattenTimestamps.
     */
    internal val cache = LruCache<Long, Bitmap>(24)

    internal var config = PlaybackPreview.StripesConfig.EMPTY

    /**
     * Each key is a frame timestamp, and its value is the stripe plus that frame's row inside it;
     * the sorted order lets floorEntry resolve any time.
     */
    internal val flattenTimestamps = TreeMap<Long, Pair<PlaybackPreview.Stripe, Int>>()

    /**
     * Only the range values are read here, by hit(); the keys play no part in that check.
     */
    internal val loadedLiveRangesMs = LinkedHashMap<Long, Range<Long>>()

    fun clearLoads() {
        previousLoad?.request?.clear()
        previousLoad = null
        currentLoad?.request?.clear()
        currentLoad = null
    }

    /**
     * True when a loaded live segment covers the position.
     */
    fun hit(positionMs: Long): Boolean = loadedLiveRangesMs.values.any { range -> range.contains(positionMs) }

    /**
     * Gives the frame shown at the time: from the cache, or cut out of its stripe once the stripe
     * image is loaded. A newer load replaces the one before the last.
     */
    fun getThumbnail(context: Context?, time: Long, callback: (Bitmap) -> Unit, errorCallback: () -> Unit) {
        // With keys 0, 5000 and 10000, a time of 7300 resolves to 5000; a time below 0 finds no
        // entry and reports an error.
        val entry = flattenTimestamps.floorEntry(time)
        if (entry == null || context == null) {
            errorCallback()
            return
        }
        cache.get(entry.key)?.let { bitmap ->
            callback(bitmap)
            return
        }
        val (stripe, positionInStripe) = entry.value
        // The oldest tracked request is cleared before the current one is shifted down, so no more
        // than two are ever kept.
        previousLoad?.request?.clear()
        previousLoad = currentLoad
        // The new target gets the now-previous request, so it can cancel that request if it
        // finishes first.
        currentLoad = Glide.with(context).asBitmap().load(stripe.path)
            .into(LoadTarget(stripe, entry.key, positionInStripe, callback, errorCallback, previousLoad?.request))
    }

    // Copies the i-th frame of a vertical stripe into a new bitmap
    private fun cutOutBitmap(
        i: Int,
        resource: Bitmap,
        rect: Rect
    ): Bitmap? {
        var resultBitmap: Bitmap? = null
        try {
            // Frame i occupies rows i*h to (i+1)*h of the stripe; with h=90 and i=2 that is rows
            // 180 to 270. Any failure is logged and yields null, so callers skip that frame.
            resultBitmap = Bitmap.createBitmap(config.stripeWidth, config.stripeHeight, Bitmap.Config.ARGB_8888).apply {
                val stripes = this@SeekThumbProvider.config
                Canvas(this).drawBitmap(
                    resource,
                    Rect(
                        0,
                        i * stripes.stripeHeight,
                        stripes.stripeWidth,
                        (i + 1) * stripes.stripeHeight
                    ), rect, null
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        return resultBitmap
    }

    /**
     * Receives one stripe load and remembers which frame was asked for and its timestamp.
     */
    inner class LoadTarget(
        val stripe: PlaybackPreview.Stripe,
        var thumbTime: Long,
        var thumbPositionInStripe: Int,
        private val successCallback: (Bitmap) -> Unit,
        private val errorCallback: () -> Unit,
        private val previousRequest: Request?
    ) :
        CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            Timber.tag("SeekThumbProvider").d("onLoadCleared")
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Timber.tag("SeekThumbProvider").d("onLoadFailed")
            errorCallback()
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            Timber.tag("SeekThumbProvider").d("onResourceReady $thumbTime")
            // A newer stripe is already here, so an older one still loading is no longer needed.
            if (previousRequest?.isRunning == true){
                Timber.tag("SeekThumbProvider").d("cancelling previous thumbs request as newer one finished")
                previousRequest.clear()
            }
            // The clear is posted rather than done at once, since Glide does not allow clearing
            // from inside its own target callback. It runs after this method has finished cutting
            // frames from the resource.
            Handler().post { request?.clear() }
            val rect = Rect(0, 0, config.stripeWidth, config.stripeHeight)
            // The requested frame goes to the caller first, and the rest of the stripe is cached
            // afterwards.
            resource.cutOutBitmap(rect)?.let {
                cache.put(thumbTime, it)
                Timber.tag("SeekThumbProvider").d("put to cache bitmap for thumbTime=$thumbTime, posInStripe=$thumbPositionInStripe")
                Timber.tag("SeekThumbProvider").d("hit new thumbs $thumbTime")
                successCallback(it)
            }
            // Timestamp index i is taken as row i of the stripe, so each remaining frame is cached
            // under its own time.
            stripe.timestamps.indices.forEach { i ->
                if (i != thumbPositionInStripe) {
                    cutOutBitmap(i, resource, rect)?.let {
                        cache.put(stripe.timestamps[i], it)
                    }
                }
            }
        }

        private fun Bitmap.cutOutBitmap(rect: Rect) = cutOutBitmap(thumbPositionInStripe, this, rect)
    }

    companion object

}
