/*
 * Adapts a FreeWheel banner ad to the BannerAd contract. loadAd builds a lifecycle-aware ad
 * context from the injected client's ad manager and creates a fresh FreewheelBannerAd with GDPR
 * consent. While that ad has no request id, it clears any previous slot, configures a non-temporal
 * slot sized by the layout, and registers event listeners before submitting the request.
 * bindAdContainer stores a wrapper FrameLayout that joins the real container only while it holds
 * the ad view. Calls can come in either order, because each method binds the stored wrapper to the
 * current ad when both exist.
 */
package pl.draribex.foapp.view.mobile.gui.views.ad.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.gui.AdsConfig
import pl.draribex.ixdador.freewheel.FreewheelBannerAd
import pl.draribex.ixdador.freewheel.adcontext.newLifecycleAwareContext
import pl.draribex.ixdador.freewheel.request.FreewheelRequestConfig
import pl.draribex.ixdador.freewheel.request.FreewheelRequestFactory
import timber.log.Timber
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.request.config.ConsentConfiguratons.GDPRConsentConfiguration
import tv.freewheel.ad.request.config.NonTemporalSlotConfiguration
import tv.freewheel.utils.events.EventDispatcher
import java.util.UUID

class FreewheelBannerAdAdapter(
    private val activityContext: Activity,
    private val lifecycle: Lifecycle,
    private var adLayout: BannerAdLayout,
    private var adContextData: AdContextData
) : BannerAd, KoinComponent {

    override var adVisibilityListener: ((hasAd: Boolean) -> Unit)? = null
    private val fwClient: FreewheelClient by inject()
    /**
     * Read lazily from the client on first use; when it is null, loadAd returns without creating
     * an ad.
     */
    private val fwManager: IAdManager? by lazy { fwClient.adManager }
    private val getGdprConsent: GetGdprConsentUseCase by inject()
    /**
     * Replaced by every loadAd call, so only the most recent ad gets bound.
     */
    private var fwAd: FreewheelBannerAd? = null
    /**
     * Holds the wrapper rather than the caller's container.
     */
    private var adContainer: ViewGroup? = null

    override fun bindAdContainer(adContainer: ViewGroup) {
        // Wrapper that attaches itself to the real container only once the ad view is added
        val container = object : FrameLayout(adContainer.context) {
            // Each child addition attaches the wrapper and reports an ad, so an empty slot never
            // occupies the container.
            override fun onViewAdded(child: View) {
                adContainer.addView(this)
                adVisibilityListener?.invoke(true)
            }

            // Any child removal detaches the wrapper and reports that there is no ad.
            override fun onViewRemoved(child: View?) {
                adContainer.removeView(this)
                adVisibilityListener?.invoke(false)
            }
        }
        this.adContainer = container
        // If loadAd already ran, the wrapper is bound now; otherwise loadAd binds it at its end.
        fwAd?.bindAdContainer(container)
    }

    override fun loadAd(config: BannerAdConfig) {
        val adContext = fwManager?.newLifecycleAwareContext(activityContext, lifecycle) ?: return

        // The cast throws if the factory returns another config type.
        val requestConfig = fwClient.requestConfigFactory.create(adContextData) as FreewheelRequestConfig
        val requestFactory = FreewheelRequestFactory(requestConfig)
        val ad = FreewheelBannerAd(requestFactory, adContext, getGdprConsent())
        fwAd = ad

        val sizes = when (adLayout) {
            BannerAdLayout.LEADERBOARD -> AdsConfig.leaderboardAdSizesDp
            BannerAdLayout.BRANDED_CAROUSEL -> AdsConfig.brandedCarouselAdSizesDp
        }
        // An empty spaceId falls back to "DISPLAY"; a non-empty value such as " " is kept as it
        // is.
        val adUnit: String = config.spaceId.takeIf { it.isNotEmpty() } ?: "DISPLAY"
        val width = -1
        val height = -1
        Timber.d("requestAd")
        with(ad) {
            // The request is built only while the ad has no request id; one is assigned below, so
            // the same ad object never submits twice.
            if (requestId == null) {
                Timber.d("reset")
                Timber.d("stop")
                currentSlot?.stop()
                unbindAdContainer()
                currentSlotView = null
                currentSlot = null
                // Combines spaceId with a random UUID, so repeated loads with the same spaceId
                // still get distinct slot ids.
                requestId = "${config.spaceId}_${UUID.randomUUID()}"

                val slotConfig = NonTemporalSlotConfiguration(
                    requestId,
                    adUnit,
                    width,
                    height
                )
                // Compatible dimensions are set only when the layout provides sizes.
                if (!sizes.isNullOrEmpty()) {
                    slotConfig.compatibleDimensions = sizes.toDimensionsString()
                }

                val requestConfig = requestFactory.create()
                // Marks GDPR as applicable and passes the ad's consent value.
                requestConfig.consentConfiguration.zza =
                    GDPRConsentConfiguration(true, gdprConsent)
                requestConfig.addSlotConfiguration(slotConfig)

                val capabilityConfiguration = FreewheelBannerAd.commercialBreakPatternTurnedOff
                requestConfig.capabilityConfigurations["supportsSlotTemplate"] =
                    capabilityConfiguration

                (fwContext as EventDispatcher).addEventListener(
                    "requestComplete",
                    IEventListener { de -> onRequestComplete(de) }
                )
                (fwContext as EventDispatcher).addEventListener(
                    "_e_unknown",
                    IEventListener { de -> FreewheelBannerAd.onErrorEvent(this, de) })
                (fwContext as EventDispatcher).addEventListener(
                    "_e_unknown",
                    IEventListener { de -> FreewheelBannerAd.onErrorEvent(this, de) })

                // The listeners above are registered before submission, so the requestComplete
                // event cannot arrive unobserved.
                fwContext.submitRequestWithConfiguration(requestConfig, 5.0)
            }
        }
        // Binds the wrapper here when bindAdContainer was called before this load.
        adContainer?.let { fwAd?.bindAdContainer(it) }
    }
}
