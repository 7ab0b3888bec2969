/*
 * Shows a FreeWheel banner slot inside a container the caller supplies. When a request succeeds,
 * onRequestComplete looks up the slot by requestId and calls play; bindAdContainer calls play too.
 * play starts any slot that has ad instances, but it attaches the slot's base view only while a
 * container is bound. unbindAdContainer removes that view after a playback exception, an error
 * event or a rebinding.
 */
package pl.draribex.ixdador.freewheel

import android.view.ViewGroup
import pl.draribex.ixdador.freewheel.request.FreewheelRequestFactory
import timber.log.Timber
import tv.freewheel.ad.AdContext
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.CapabilityConfiguration
import tv.freewheel.utils.events.Event

class FreewheelBannerAd(
    private val requestFactory: FreewheelRequestFactory,
    internal val fwContext: IAdContext,
    internal val gdprConsent: String
) {

    /**
     * The cast throws ClassCastException when fwContext is not an AdContext, so construction fails
     * for any other IAdContext.
     */
    private val fwConstants: IConstants = (fwContext as AdContext).constants

    internal var requestId: String? = null
    internal var currentSlot: ISlot? = null
    internal var currentSlotView: ViewGroup? = null
    private var adContainer: ViewGroup? = null

    fun bindAdContainer(adContainer: ViewGroup) {
        Timber.d("bindAdContainer")
        // Detaches any view from a previous container before switching to the new one.
        unbindAdContainer()
        this.adContainer = adContainer
        play()
    }

    fun play() {
        Timber.d("try play")
        // Does nothing until a slot with at least one ad instance exists, for example before
        // onRequestComplete has run.
        currentSlot?.takeIf { slot -> slot.adInstances.isNotEmpty() }?.let { slot ->
            Timber.d("bindAdWithContainer")
            currentSlot?.let { currentSlot ->
                val adContainer = adContainer
                // Without a bound container, the slot is still played; its view just isn't
                // attached here.
                if (adContainer != null) {
                    // The base view is added only once per binding; repeated play calls only
                    // restart slot.play.
                    if (currentSlotView == null) {
                        currentSlotView = currentSlot.base.apply {
                            adContainer.addView(
                                this,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                    }
                }
            }
            try {
                Timber.d("play")
                slot.play()
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                // A failing play removes the slot view from the container.
                unbindAdContainer()
            }
        }
    }

    fun unbindAdContainer() {
        Timber.d("unbindAdContainer")
        val slotView = currentSlotView
        // When no view was ever attached, the container reference is kept, so a later play can
        // still attach into it.
        if (slotView != null) {
            adContainer?.removeView(slotView)
            adContainer = null
            currentSlotView = null
        }
    }

    internal fun onRequestComplete(event: Event) {
        Timber.d("onRequestComplete isSuccess=${event.isSuccess()}")
        if (event.isSuccess()) {
            // The slot is found by the custom id in requestId, so requestId has to be set before
            // this event arrives.
            currentSlot = (fwContext as AdContext).getSlotByCustomId(requestId)
            play()
        }
    }

    /**
     * Joins each pair as "first,second" with ", " between pairs, e.g. [(300,250),(728,90)] gives
     * "300,250, 728,90".
     */
    internal fun List<Pair<Int, Int>>.toDimensionsString(): String =
        joinToString { "${it.first},${it.second}" }

    companion object {
        /**
         * Capability setting that turns "supportsSlotTemplate" off, for use when configuring
         * requests.
         */
        val commercialBreakPatternTurnedOff = CapabilityConfiguration(
            "supportsSlotTemplate",
            IConstants.CapabilityStatus.OFF
        )

        internal fun onErrorEvent(ad: FreewheelBannerAd, it: Event) {
            val slotId = it.data["customId"] as? String
            val adId = it.data["adId"] as? Int
            // Unlike the safe casts around it, this is a plain cast, so an errorCode that is not a
            // String throws before anything is logged.
            val errorCode = it.data["errorCode"] as String?
            val errorInfo = it.data["errorInfo"] as? String
            val errorExtraInfo = it.data["extraInfo"] as? String
            Timber.e("FreewheelBannerAd error: slotId=$slotId adId=$adId errorCode=$errorCode errorInfo=$errorInfo errorExtraInfo=$errorExtraInfo")
            ad.unbindAdContainer()
        }
    }
}
