/*
 * Coordinates FreeWheel ad slots with a content player: it listens to ad context events, sorts the
 * returned slots by time position class, and pauses, resumes or starts the content through
 * PlayerControlDelegate around each linear ad. Control flows from the "requestComplete" event into
 * startPlaying, then through playLinearAd and the "slotEnded" handler, which chains prerolls into
 * content and postrolls into onContentAndAdComplete. The slot collections, currentLinearAdSlot and
 * videoState are shared by the event listeners and the public notifyVideoState entry point. All
 * listeners are registered in init and kept in a map so that destroy can detach them, and destroy
 * must be called when playback is torn down. Ad markers, an on-screen ad counter and analytics
 * callbacks are derived from the same slot data along the way.
 */
package pl.draribex.ixdador.freewheel

import android.graphics.Color
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import java.util.SortedSet
import java.util.TreeSet

import kotlin.math.roundToInt

import pl.draribex.ixdador.ads_freewheel.R
import pl.draribex.ixdador.freewheel.analytics.AdAnalyticListener
import pl.draribex.ixdador.freewheel.analytics.AdEventData
import pl.draribex.ixdador.freewheel.analytics.AdParams
import pl.draribex.ixdador.freewheel.analytics.EventAdType

import timber.log.Timber

import tv.freewheel.ad.AdContext
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IConstants.TimePositionClass
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.TemporalSlotConfiguration
import tv.freewheel.ad.slot.Slot
import tv.freewheel.utils.events.Event
import tv.freewheel.utils.events.EventDispatcher

/**
 * Manages playback of FreeWheel ad slots around content playback.
 *
 * It is important to call [destroy] to stop slots and detach the listeners registered on the ad context.
 */
class FwVideoAdManager(
    private val adContext: IAdContext,
    private val playerControlDelegate: PlayerControlDelegate,
    private val adContainerProvider: AdContainerProvider,
    private val allowSeekForwardWithoutShowingAd: Boolean = false,
    preloadStrategy: PreloadStrategy = PreloadStrategy.None,
    private val fwGdprConsent: String = "",
    private val adCounterTextFactory: AdCounterTextFactory,
) {

    companion object {

        private val PAUSE_MIDROLL_SLOT_CONFIGURATION =
            TemporalSlotConfiguration("PAUSE_MIDROLL", "PAUSE_MIDROLL", -1.0)

        /**
         * No-op defaults let the handlers call listeners without null checks; destroy puts
         * adBreakListener back to this value so later marker updates go nowhere.
         */
        private val EMPTY_AD_MARKER_LISTENER = AdMarkerListener { _, _ -> }

        private val EMPTY_LOADING_STATE_LISTENER = LoadingStateListener {}

        /**
         * Orders slots by their time position in seconds; in the TreeSets below, a slot whose time
         * position equals one already held compares as equal and is not added.
         */
        private val COMPARATOR_BY_TIME_POSITION = Comparator<ISlot> { slot1, slot2 ->
            slot1.timePosition.compareTo(slot2.timePosition)
        }
    }

    /**
     * The only variant is None, and requestContentVideoResume matches on it without doing
     * anything.
     */
    sealed class PreloadStrategy {
        object None : PreloadStrategy()
    }

    private val constants = (adContext as AdContext).constants

    /**
     * Event name to listener, filled once per registration in init; destroy walks it to call
     * removeEventListener with the same pairs and then empties it.
     */
    private val attachedEventListenersToContext = ArrayMap<String, IEventListener>()

    // slots mapping for later usage when we play content
    private val prerollSlots: MutableList<ISlot> = mutableListOf()
    /**
     * Prerolls and postrolls are consumed from the front with removeAt(0), so each one is played
     * at most once in the order the ad context listed it.
     */
    private val postrollSlots: MutableList<ISlot> = mutableListOf()
    private val pauseSlots: MutableList<ISlot> = mutableListOf()

    /**
     * Kept sorted by time position; updateAdMarkers treats any slot still held here or in
     * prerollSlots as not yet played.
     */
    private val midrollSlots: SortedSet<ISlot> = TreeSet(COMPARATOR_BY_TIME_POSITION)
    private val overlaySlots: SortedSet<ISlot> = TreeSet(COMPARATOR_BY_TIME_POSITION)

    // end time positions of midroll and overlay slots
    private var temporalSlotEndTimePositionMap: MutableMap<ISlot, Double> = mutableMapOf()

    // label showing the ad counter on top of the ad container
    private var adCounter: TextView? = null
    /**
     * Receives START when any slot starts and COMPLETE when any slot ends, regardless of its time
     * position class.
     */
    var adStateListener: AdStateListener? = null

    /**
     * Last state accepted by notifyVideoState; once it is COMPLETED no further state is accepted,
     * and the midroll branch of "slotEnded" reads it to decide between a postroll and resuming
     * content.
     */
    private var videoState: IConstants.VideoState? = null
    /**
     * Non-null from the moment playLinearAd hands a slot to play until that slot's "slotEnded"
     * event or a play failure; it blocks a second linear ad and suppresses pause notifications
     * meanwhile.
     */
    var currentLinearAdSlot: ISlot? = null
        private set
    /**
     * Same guard for overlays, cleared on the overlay's "slotEnded" or when play throws.
     */
    private var currentOverlayAdSlot: ISlot? = null

    /**
     * Set once content has been started, so a later failed linear ad resumes content instead of
     * starting it a second time.
     */
    private var contentStarted = false

    var adBreakListener: AdMarkerListener = EMPTY_AD_MARKER_LISTENER
    var loadingStateListener: LoadingStateListener = EMPTY_LOADING_STATE_LISTENER

    /**
     * Runs when content has completed and no postroll is left, either from notifyVideoState or
     * after the last postroll ends.
     */
    var onContentAndAdComplete: Runnable = Runnable { }
    /**
     * Holds the currently scheduled counter refresh so it can be removed from the view's queue
     * before a new one is posted.
     */
    private var adCounterUpdater: Runnable = Runnable { }

    /**
     * -1 means unknown; updateAdMarkers adds the postroll marker only once this is set.
     */
    var contentDurationMs: Long = -1
    /**
     * Compared in the "requestComplete" handler: at zero or below (the default -1 included)
     * prerolls are collected, otherwise they are skipped.
     */
    var contentStartTimePositionMs = -1L
    var contentPositionMs = -1L
    var adAnalyticListener: AdAnalyticListener? = null

    /**
     * Read on every content resume; it can be swapped at runtime, but only None exists to choose.
     */
    var preloadStrategy: PreloadStrategy = preloadStrategy

    /**
     * Registers the event listeners on the ad context and inflates the ad counter label.
     */
    init {
        (adContext as EventDispatcher).apply {

            // Completion and default clicks go straight to the analytics listener, and only when
            // getAdParams can describe the slot.
            IEventListener { event -> onAdAnalyticEventOccurred(EventAdType.COMPLETE, event) }.apply {
                addEventListener("complete", this)
                attachedEventListenersToContext["complete"] = this
            }

            IEventListener { event -> onAdAnalyticEventOccurred(EventAdType.CLICK, event) }.apply {
                addEventListener("defaultClick", this)
                attachedEventListenersToContext["defaultClick"] = this
            }

            // On "loaded", only a slot that is the current linear ad clears the loading indicator;
            // loads of other slots, such as those still queued, leave it as it is.
            IEventListener { event ->
                val slot = adContext.getSlotByEvent(event)
                if (slot != null) {
                    val isCurrentSlot = slot == currentLinearAdSlot
                    Timber.d("onEventAdLoaded: timePositionClass=${(slot as Slot).timePositionClass} | isCurrentSlot=$isCurrentSlot")
                    if (isCurrentSlot) {
                        when (slot.timePositionClass) {
                            TimePositionClass.PREROLL,
                            TimePositionClass.MIDROLL,
                            TimePositionClass.POSTROLL,
                            TimePositionClass.PAUSE_MIDROLL,
                            -> loadingStateListener.isLoading(false)
                            else -> Unit
                        }
                    }
                }
            }.apply {
                addEventListener("loaded", this)
                attachedEventListenersToContext["loaded"] = this
            }

            // The impression event is where a linear ad first becomes visible, so it reports START
            // analytics, starts the ad counter and clears the loading state; pause slots only
            // clear loading.
            IEventListener { event ->
                onAdAnalyticEventOccurred(EventAdType.START, event)
                val slot = adContext.getSlotByEvent(event)
                if (slot != null) {
                    Timber.d("onEventAdImpression: timePositionClass=${(slot as Slot).timePositionClass}")
                    when (slot.timePositionClass) {
                        TimePositionClass.PREROLL,
                        TimePositionClass.MIDROLL,
                        TimePositionClass.POSTROLL,
                        -> {
                            adCounter?.apply {
                                // Drops any refresh still queued from an earlier slot, so only one
                                // updater chain runs on the label at a time.
                                removeCallbacks(adCounterUpdater)

                                // Self-rescheduling updater: each run reads fresh statistics for
                                // the captured slot and either hides the label or updates it and
                                // posts itself again.
                                adCounterUpdater = object : Runnable {
                                    override fun run() {
                                        val adStatistics = slot.getAdStats()

                                        // Null stats or an ad instance with no time left (0, or
                                        // -1000 when its playhead is not yet valid) hide the label
                                        // and end the chain, since nothing is posted again.
                                        if (adStatistics == null || adStatistics.adInstanceRemainingTimeMillis <= 0) {
                                            Timber.d("hide counter")
                                            visibility = View.GONE
                                        } else {
                                            // Seconds use integer division, so 3250 ms remaining
                                            // shows as 3.
                                            val adCounterText = adCounterTextFactory.getAdCounterText(
                                                currentlyPlaying = adStatistics.adInstanceInSlotPosition,
                                                allInSlot = adStatistics.adInstancesInSlot,
                                                secondsLeft = (adStatistics.slotRemainingTimeMillis / 1000),
                                            )

                                            text = adCounterText
                                            visibility = View.VISIBLE

                                            // refresh when the next full second of the slot is reached
                                            val remainderTillEndOfSecond = adStatistics.slotRemainingTimeMillis % 1000L
                                            // Aligns refreshes to whole seconds of slot time: with
                                            // 3250 ms left the next run is 250 ms later at 3000
                                            // ms; with exactly 3000 ms left the remainder is 0, so
                                            // it waits a full 1000 ms.
                                            val delayUntilNextSecond = if (remainderTillEndOfSecond > 0) remainderTillEndOfSecond else 1000L
                                            Timber.d("postUpdateCounter: ${delayUntilNextSecond}ms")
                                            postDelayed(adCounterUpdater, delayUntilNextSecond)
                                        }
                                    }
                                }

                                // First run happens synchronously so the label shows at once
                                // instead of after the first delay.
                                adCounterUpdater.run()
                            }
                            loadingStateListener.isLoading(false)
                        }
                        TimePositionClass.PAUSE_MIDROLL -> {
                            loadingStateListener.isLoading(false)
                        }
                        else -> Unit
                    }
                }
            }.apply {
                addEventListener("defaultImpression", this)
                attachedEventListenersToContext["defaultImpression"] = this
            }

            // Buffering start and end are timestamped with System.nanoTime, so the analytics side
            // can pair the two and compute a duration; the end is only reported when the slot can
            // be described.
            IEventListener {
                Timber.d("Buffering ad started")
                adAnalyticListener?.onBufferingStarted(System.nanoTime())
            }.apply {
                addEventListener("bufferingStart", this)
                attachedEventListenersToContext["bufferingStart"] = this
            }

            IEventListener {
                Timber.d("Buffering ad ended")
                val adParams = it.getAdParams()
                if (adParams != null) {
                    adAnalyticListener?.onBufferingEnded(System.nanoTime(), adParams)
                }
            }.apply {
                addEventListener("bufferingEnd", this)
                attachedEventListenersToContext["bufferingEnd"] = this
            }

            // Entry point of the ad flow: once the ad request completes, slots are sorted into the
            // local collections and playback begins through startPlaying.
            IEventListener { event ->
                Timber.d("onEventRequestCompleted: type=${event.type} | ${event.data}")

                when (event.type) {
                    "requestComplete" -> {
                        if (event.isSuccess()) {

                            // show the ad container now
                            adContainerProvider.adContainer?.visibility = View.VISIBLE

                            // With no temporal slots, startPlaying finds no preroll and starts the
                            // content directly.
                            if ((adContext as AdContext).temporalSlots.isEmpty()) {

                                // no temporal slots, start playing right away
                                startPlaying()
                            } else {

                                // collect all slots by their time position type
                                if (contentStartTimePositionMs <= 0) {
                                    // A start position above zero means content resumes mid-way,
                                    // so prerolls are left out of the queue and the content starts
                                    // without them.
                                    prerollSlots += adContext.getSlotsByTimePositionClass(TimePositionClass.PREROLL)
                                }
                                // Midrolls and overlays go into the time-sorted sets, and
                                // postrolls and pause slots into lists played in the order the ad
                                // context gives them.
                                midrollSlots += adContext.getMidrollSlots()
                                postrollSlots += adContext.getSlotsByTimePositionClass(TimePositionClass.POSTROLL)
                                overlaySlots += adContext.getSlotsByTimePositionClass(TimePositionClass.OVERLAY)
                                pauseSlots += adContext.getSlotsByTimePositionClass(TimePositionClass.PAUSE_MIDROLL)

                                // End position per midroll or overlay in seconds, e.g. a slot at
                                // 300.0 lasting 60.0 maps to 360.0;
                                // isCurrentPositionInAdTimeWindow reads it.
                                temporalSlotEndTimePositionMap = (midrollSlots + overlaySlots).associateWithTo(mutableMapOf()) { slot ->
                                    slot.timePosition + slot.totalDuration
                                }

                                // Markers are published before playback starts, so the player can
                                // show cue points from the first frame.
                                updateAdMarkers()

                                // start with a preroll or with the content
                                startPlaying()
                            }
                        } else {
                            // A failed request hides the container and starts the content without
                            // ads.
                            adContainerProvider.adContainer?.visibility = View.GONE
                            // On an unsuccessful request no slot was collected, so startPlaying
                            // goes straight to content.
                            startPlaying()
                        }
                    }
                }
            }.apply {
                addEventListener("requestComplete", this)
                attachedEventListenersToContext["requestComplete"] = this
            }

            // Linear and pause slots raise the loading indicator until their "loaded" or
            // impression event clears it.
            IEventListener { event ->
                val slot = adContext.getSlotByEvent(event)
                if (slot != null) {
                    Timber.d("onEventSlotStarted: timePositionClass=${(slot as Slot).timePositionClass} | ${event.data}")

                    // propagate to listener
                    adStateListener?.notifyAboutAdEvent(EventAdType.START)

                    when (slot.timePositionClass) {
                        TimePositionClass.PREROLL,
                        TimePositionClass.MIDROLL,
                        TimePositionClass.POSTROLL,
                        -> loadingStateListener.isLoading(true)
                        TimePositionClass.PAUSE_MIDROLL -> {
                            loadingStateListener.isLoading(true)
                            if (pauseSlots.isNotEmpty()) {
                                // Pause ads get a black backdrop, which the pause slot's own end
                                // or a PLAYING state turns transparent again.
                                adContainerProvider.adContainer?.setBackgroundColor(Color.BLACK)
                            }
                        }
                        else -> Unit
                    }
                }
            }.apply {
                addEventListener("slotStarted", this)
                attachedEventListenersToContext["slotStarted"] = this
            }

            // Decides what plays after each slot: the first when block clears the per-kind
            // tracking, and the second chains to the next ad or back to content.
            IEventListener { event ->
                val slot = adContext.getSlotByEvent(event)
                if (slot != null) {
                    Timber.d("onEventSlotEnded: timePositionClass=${(slot as Slot).timePositionClass} | ${event.data}")

                    // propagate to listener
                    adStateListener?.notifyAboutAdEvent(EventAdType.COMPLETE)

                    when (slot.timePositionClass) {
                        TimePositionClass.PREROLL,
                        TimePositionClass.MIDROLL,
                        TimePositionClass.POSTROLL,
                        -> {
                            // Must be cleared before the chaining below, because playLinearAd
                            // refuses to start while this is set.
                            currentLinearAdSlot = null
                            adCounter?.visibility = View.GONE
                        }
                        TimePositionClass.OVERLAY -> currentOverlayAdSlot = null
                        else -> Unit
                    }

                    when (slot.timePositionClass) {
                        TimePositionClass.PREROLL -> {
                            // Prerolls play back to back; after the last one startPlaying finds
                            // the queue empty and starts the content.
                            if (prerollSlots.isNotEmpty()) {
                                playLinearAd(prerollSlots.removeAt(0))
                            } else {
                                startPlaying()
                            }
                        }

                        TimePositionClass.MIDROLL -> {
                            // A midroll that ends after the content already completed hands over
                            // to the postrolls instead of resuming content.
                            if (videoState == IConstants.VideoState.COMPLETED && postrollSlots.isNotEmpty()) {
                                playLinearAd(postrollSlots.removeAt(0))
                            } else {
                                requestContentVideoResume()
                            }
                        }

                        TimePositionClass.POSTROLL -> {
                            // Postrolls chain until the list is empty, then the combined
                            // completion callback runs once.
                            if (postrollSlots.isNotEmpty()) {
                                playLinearAd(postrollSlots.removeAt(0))
                            } else {
                                onContentAndAdComplete.run()
                            }
                        }

                        TimePositionClass.PAUSE_MIDROLL -> {
                            adContainerProvider.adContainer?.setBackgroundColor(Color.TRANSPARENT)
                        }
                        else -> Unit
                    }
                    // Called after every slot end so markers reflect the prerolls just consumed.
                    updateAdMarkers()
                }
            }.apply {
                addEventListener("slotEnded", this)
                attachedEventListenersToContext["slotEnded"] = this
            }

            // error events
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                // Each error type gets its own listener with identical handling: log, then report
                // to analytics when the event's slot can be described.
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_unknown", this)
                attachedEventListenersToContext["_e_unknown"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_io", this)
                attachedEventListenersToContext["_e_io"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_timeout", this)
                attachedEventListenersToContext["_e_timeout"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_null-asset", this)
                attachedEventListenersToContext["_e_null-asset"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_adinst-unavail", this)
                attachedEventListenersToContext["_e_adinst-unavail"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_missing-param", this)
                attachedEventListenersToContext["_e_missing-param"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_no-ad", this)
                attachedEventListenersToContext["_e_no-ad"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_parse", this)
                attachedEventListenersToContext["_e_parse"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_invalid-value", this)
                attachedEventListenersToContext["_e_invalid-value"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_no-renderer", this)
                attachedEventListenersToContext["_e_no-renderer"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_invalid-slot", this)
                attachedEventListenersToContext["_e_invalid-slot"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_unsupp-3p-feature", this)
                attachedEventListenersToContext["_e_unsupp-3p-feature"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_renderer_init", this)
                attachedEventListenersToContext["_e_renderer_init"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_3p-comp", this)
                attachedEventListenersToContext["_e_3p-comp"] = this
            }
            IEventListener { event ->
                Timber.e("onError in ad: ${event.type} | ${event.data}")
                val adParams = event.getAdParams()
                if (adParams != null) adAnalyticListener?.onErrorOccurred(adParams)
            }.apply {
                addEventListener("_e_unknown", this)
                attachedEventListenersToContext["_e_unknown"] = this
            }
        }

        // The counter label is inflated into the ad container, hidden until an impression starts
        // the updater; if the inflated root is not a TextView, adCounter stays null and every
        // counter update is skipped.
        adContainerProvider.adContainer?.let { adContainer ->
            LayoutInflater.from(adContainer.context)
                .inflate(R.layout.ad_counter_label, adContainer, false)
                .apply {
                    adContainer.addView(this)
                    visibility = View.GONE
                }.run {
                    adCounter = this as? TextView
                }
        }
    }

    /**
     * It's important to call this function and to not leave playing ad instance in the memory.
     */
    fun destroy() {
        // Stops playing slots first, then drops every queued slot, the container's views and the
        // context listeners, and finally stops every temporal slot the context still holds.
        Timber.d("destroy")

        adCounter = null
        adBreakListener = EMPTY_AD_MARKER_LISTENER

        // Only the current slots are stopped individually because queued prerolls, midrolls and
        // postrolls have not been started; pause slots are stopped as a group below.
        currentLinearAdSlot?.stop()
        currentLinearAdSlot = null
        currentOverlayAdSlot?.stop()
        currentOverlayAdSlot = null

        pauseSlots.forEach(ISlot::stop)

        prerollSlots.clear()
        postrollSlots.clear()
        pauseSlots.clear()
        midrollSlots.clear()
        overlaySlots.clear()
        temporalSlotEndTimePositionMap.clear()
        // Removes the counter label and any other views the container holds.
        adContainerProvider.adContainer?.removeAllViews()

        // Uses the stored event names so each listener is removed under the same name it was added
        // with.
        attachedEventListenersToContext.forEach { listenerEntry ->
            (adContext as EventDispatcher).removeEventListener(listenerEntry.key, listenerEntry.value)
        }

        attachedEventListenersToContext.clear()

        // Also stops temporal slots that never entered the local collections, such as those left
        // unplayed.
        adContext.temporalSlots.onEach(ISlot::stop)
    }

    /**
     * Builds analytics parameters from the event's slot, returning null when the event has no slot
     * or its class is not one of the five handled. Midroll position is 1-based from
     * getMidrollSlots: the second midroll gives 2, any other slot gives null. The error code is
     * read from the event data key "errorCode" only when it is a String.
     */
    private fun Event.getAdParams(): AdParams? {
        val slot = adContext.getSlotByEvent(this) ?: return null
        val adStats = slot.getAdStats()
        val adSlotType = when ((slot as Slot).timePositionClass) {
            TimePositionClass.PREROLL -> "preroll"
            TimePositionClass.MIDROLL -> "midroll"
            TimePositionClass.POSTROLL -> "postroll"
            TimePositionClass.OVERLAY -> "overlay"
            TimePositionClass.PAUSE_MIDROLL -> "pauseMidroll"
            else -> return null
        }

        return AdParams(
            adType = adSlotType,
            midrollSlotPosition = adContext.getMidrollSlots().indexOf(slot).takeIf { index -> index >= 0 }?.inc(),
            midrollSlotCount = adContext.getMidrollSlots().count(),
            adErrorCode = data["errorCode"] as? String,
            adStats = adStats
        )
    }

    /**
     * Snapshot of playback progress for a Slot, returning null when the slot is not a Slot, has no
     * current instance or instance list, or the current instance is missing from that list.
     */
    private fun ISlot.getAdStats(): AdStatistics? {
        val slot = this as? Slot ?: return null
        val adInstance = slot.currentPlayingAdInstance ?: return null
        val adInstances = slot.adInstances ?: return null
        // Times are seconds converted to rounded milliseconds: a 30.0 s slot at playhead 12.4
        // gives 17600 slot ms remaining; an instance of 15.0 s at 6.2 gives 8800, and a negative
        // playhead gives -1000.
        return AdStatistics(
            slotRemainingTimeMillis = slot.totalDuration.minus(slot.playheadTime).coerceAtLeast(0.0).times(1000).roundToInt(),
            // -1 when the ad instance has no valid playhead yet
            adInstanceRemainingTimeMillis = (adInstance.playheadTime.takeIf { it >= 0.0 }
                ?.let { playheadTime -> adInstance.duration.minus(playheadTime).coerceAtLeast(0.0) } ?: -1.0)
                .times(1000).roundToInt(),
            adInstanceInSlotPosition = adInstances.indexOf(adInstance).takeIf { it >= 0 }?.inc() ?: return null,
            adInstancesInSlot = adInstances.size,
            adInstanceId = adInstance.ad.adId,
            adInstanceDuration = adInstance.duration,
            adSlotStartPosition = slot.timePosition.toInt(),
        )
    }

    private fun ISlot.isCurrentPositionInAdTimeWindow(currentPosition: Double): Boolean {
        // Window runs from the slot's start to its stored end, or to 20 seconds past its start
        // when it has no entry: a slot at 120.0 without an entry covers 120.0 to 140.0 inclusive.
        val endTimePosition = temporalSlotEndTimePositionMap[this] ?: (timePosition + 20.0)
        return timePosition <= currentPosition && currentPosition <= endTimePosition
    }

    // region Video Handlers

    /**
     * @param state playback state reported by the content player
     */
    fun notifyVideoState(state: IConstants.VideoState) {
        // Gate for content player states: a state already seen or any state after COMPLETED is
        // dropped, otherwise it is stored and forwarded to the ad context before the per-state
        // actions.
        Timber.d("notifyVideoState state=$state")
        // COMPLETED is terminal, so postrolls and the completion callback are started at most
        // once.
        if (videoState == IConstants.VideoState.COMPLETED) {
            Timber.d("notifyVideoState state is already COMPLETED, exit")
            return
        }
        if (state == videoState) {
            Timber.d("notifyVideoState state=$state, duplicate event, ignore")
            return
        }
        videoState = state
        (adContext as AdContext).setVideoState(state)
        when (videoState) {
            IConstants.VideoState.COMPLETED -> {
                // Postrolls, if any, start here, and the postroll branch of "slotEnded" chains the
                // rest.
                if (postrollSlots.isNotEmpty()) {
                    // play the postrolls before finishing
                    playLinearAd(postrollSlots.removeAt(0))
                } else {
                    Timber.d("onContentPlaybackEnded: 0 postrolls")
                    onContentAndAdComplete.run()
                }
            }
            // A pause caused by playLinearAd arrives while a linear ad is set and is not reported
            // as a user action; only a pause during content is.
            IConstants.VideoState.PAUSED -> {
                // ignore pauses while a linear ad is playing
                if (currentLinearAdSlot == null) {
                    // ad is not playing, notify the user action is 'PauseButtonClicked'
                    Timber.d("notifyVideoState no linear ad is playing, notify UserAction.PauseButtonClicked")
                    (adContext as AdContext).notifyUserAction(IConstants.UserAction.PauseButtonClicked)
                }
            }
            // Content playing again means any loading state and pause backdrop are over.
            IConstants.VideoState.PLAYING -> {
                // content video is playing now, notify the user action is 'ResumeButtonClicked'
                loadingStateListener.isLoading(false)

                (adContext as AdContext).notifyUserAction(IConstants.UserAction.ResumeButtonClicked)
                adContainerProvider.adContainer?.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> Unit
        }
    }

    /**
     * Shared by the complete, click and impression listeners; events whose slot cannot be
     * described are dropped silently.
     */
    private fun onAdAnalyticEventOccurred(eventAdType: EventAdType, event: Event) {

        Timber.d("ad event occurred")

        val adParams = event.getAdParams()
        if (adParams != null) {
            val adEventData = AdEventData(eventAdType, adParams)
            adAnalyticListener?.notifyAboutAdAction(adEventData)
        }
    }

    /**
     * Pauses the content and plays the given linear slot, unless a linear ad is already playing.
     * If the slot fails to play, the content is resumed or started.
     */
    private fun playLinearAd(slot: ISlot) {
        val fromPauseButton: Boolean
        // Only one linear ad at a time; a request made while one plays is ignored and that slot is
        // not queued again.
        if (currentLinearAdSlot != null) {
            Timber.w("playLinearAd: skip, ad is playing")
            return
        }

        Timber.d("playLinearAd: $slot")

        // Set before play so the "loaded" and impression listeners recognise this slot as current.
        currentLinearAdSlot = slot
        // The flag passed to requestContentPause is true only for midroll slots.
        fromPauseButton = slot.slotTimePositionClass == TimePositionClass.MIDROLL
        Timber.d("requestContentVideoPause")
        playerControlDelegate.requestContentPause(fromPauseButton)
        (adContext as AdContext).setVideoState(IConstants.VideoState.PAUSED)

        // If play throws, the slot is forgotten and the viewer is sent to content instead, so a
        // broken slot does not leave the player paused.
        try {
            slot.play()
        } catch (exception: Exception) {
            Timber.e(exception, "playLinearAd: Error while playing slot. Check flags or request configuration")
            currentLinearAdSlot = null
            if (contentStarted) {
                requestContentVideoResume()
            } else {
                playerControlDelegate.requestContentStart()
                contentStarted = true
            }
        }
    }

    /**
     * Plays overlay ad on top of content, unless an overlay ad is already playing.
     */
    private fun playOverlayAd(slot: ISlot) {
        Timber.d("playOverlayAd: $slot")
        // One overlay at a time; a second request while one is showing is ignored.
        if (currentOverlayAdSlot != null) {
            Timber.d("playOverlayAd: skip, ad is playing")
            return
        }

        try {
            currentOverlayAdSlot = slot
            // The same margin height of 60 is set for image and HTML renderers before play.
            slot.setParameter("renderer.image.marginHeight", 60)
            slot.setParameter("renderer.html.marginHeight", 60)
            slot.play()
        } catch (exception: Exception) {
            Timber.e(exception, "playOverlayAd: Error while playing slot. Check flags or request configuration")
            currentOverlayAdSlot = null
        }
    }

    /**
     * Resumes content playback after a linear ad.
     */
    private fun requestContentVideoResume() {
        // Clears loading, runs the preload strategy (nothing for None), asks the player to resume
        // and tells the ad context that content is playing again.
        Timber.d("requestContentVideoResume")
        loadingStateListener.isLoading(false)

        Timber.d("preloadSlots preloadStrategy=$preloadStrategy")
        preloadStrategy.also { strategy ->
            when (strategy) {
                is PreloadStrategy.None -> Unit
            }
        }

        playerControlDelegate.requestContentResume()
        // notify IAdContext playback state has changed
        (adContext as AdContext).setVideoState(IConstants.VideoState.PLAYING)
    }

    /**
     * Starts the first queued preroll, or, when none is queued, starts content and marks it
     * started; the "requestComplete" handler and the end of the last preroll both land here.
     */
    private fun startPlaying() {
        if (prerollSlots.isNotEmpty()) {
            Timber.d("startPlaying - start preroll")
            playLinearAd(prerollSlots.removeAt(0))
        } else {
            Timber.d("startPlaying - no preroll, start content")
            loadingStateListener.isLoading(false)
            playerControlDelegate.requestContentStart()
            contentStarted = true
            (adContext as AdContext).setVideoState(IConstants.VideoState.PLAYING)
        }
    }

    // endregion

    private fun updateAdMarkers() {
        // slots that have not been played yet
        val pendingSlots = (midrollSlots + prerollSlots).toSet()
        // Cue points come from every preroll and midroll the ad context reports, including those
        // already played, so markers stay in place after their ad.
        val markerSlots = adContext.getSlotsByTimePositionClass(TimePositionClass.PREROLL) + adContext.getMidrollSlots()
        // Seconds are truncated before scaling: a midroll at 45.7 s becomes 45000 ms.
        val cuePointsMs = markerSlots
            .map { it.timePosition.toLong() * 1000L }
            .toMutableList()
        // True marks a slot absent from both local collections, which for prerolls means it has
        // already been removed for playback.
        val defaultPoints = markerSlots.map { it !in pendingSlots }.toMutableList()
        // A postroll marker sits at the content's end and is only added once contentDurationMs is
        // known.
        if (adContext.getSlotsByTimePositionClass(TimePositionClass.POSTROLL).isNotEmpty() && contentDurationMs != -1L) {
            // postrolls are always put in the last ad marker position
            cuePointsMs.add(contentDurationMs)
            defaultPoints.add(false)
        }
        // The two arrays are parallel: index i of the flags describes cue point i.
        adBreakListener.onAdMarkerChanged(cuePointsMs.toLongArray(), defaultPoints.toBooleanArray())
    }
}
