/*
 * Shows an AdOcean billboard banner that stays hidden until its content is ready. loadAd checks
 * that the config targets AdOcean, sets the placement and keywords, registers a state listener and
 * starts loading. The listener callbacks reveal the view and report whether an ad is present
 * through adVisibilityListener. onMeasure copies the measured size into the layout params whenever
 * the current params were too small for the ad.
 */
package pl.draribex.foapp.view.mobile.gui.views.ad.banner

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.gemius.sdk.adocean.AdStateListener
import com.gemius.sdk.adocean.BillboardAd
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import timber.log.Timber

class AdOceanBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BillboardAd(context, null, defStyleAttr), BannerAd {
    override var adVisibilityListener: ((hasAd: Boolean) -> Unit)? = null

    init {
        // Starting as GONE keeps an empty banner from taking space until onContentReady makes it
        // visible.
        visibility = View.GONE
    }

    override fun bindAdContainer(adContainer: ViewGroup) {
        // The view itself is the ad, so binding adds it directly; a second bind while it still has
        // a parent fails in addView.
        adContainer.addView(this)
    }

    override fun loadAd(config: BannerAdConfig) {
        // This check runs outside runCatching, so a wrong ad system reaches the caller as an
        // exception, while later setup errors are only logged.
        if (config.adSystem != BannerAdConfig.AdSystem.AD_OCEAN) {
            throw RuntimeException("Invalid adSystem! ${config.adSystem}")
        }
        // For example "ado-123" becomes "123"; a value without the prefix passes through
        // unchanged.
        val spaceId = config.spaceId.removePrefix("ado-")
        val keywords = config.keywords ?: emptyList()
        runCatching {
            placementId = spaceId
            // Only the first keyword is URI-encoded; for example ["a b", "c d"] becomes ["a%20b",
            // "c d"].
            setKeywords(keywords.mapIndexed { index: Int, s ->
                if (index == 0) Uri.encode(s)
                else s
            })
            enableVideo()
            setAdStateListener(
                object : AdStateListener {
                    override fun onContentReady() {
                        Timber.d("AdOcean ad onContentReady()")
                        visibility = View.VISIBLE
                        adVisibilityListener?.invoke(true)
                    }

                    // Only reports that there is no ad; the view's visibility is left as it is.
                    override fun onFail(exception: Throwable) {
                        Timber.w(exception, "AdOcean ad load fail")
                        adVisibilityListener?.invoke(false)
                    }

                    override fun onAdReady(hasAd: Boolean) {
                        Timber.d("AdOcean ad onAdReady(hasAd=${hasAd})")
                        // Assigning layoutParams back requests a new layout pass with wrap-content
                        // dimensions.
                        layoutParams = layoutParams.also {
                            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }

                    override fun onAdClosed() {
                        Timber.d("AdOcean ad onAdClosed()")
                        adVisibilityListener?.invoke(false)
                    }
                }
            )
            Timber.d("AdOcean ad load() placementId=$spaceId")
            load()
        }.onFailure { Timber.e(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adopt the measured size when the layout params were too small for the ad
        val isWidthDepends = measuredWidthAndState and MEASURED_STATE_TOO_SMALL != 0
        // With the too-small flag set, measuredWidth and measuredHeight still hold the size the ad
        // asked for, without the state bits.
        val isHeightDepends = measuredHeightAndState and MEASURED_STATE_TOO_SMALL != 0
        if (isWidthDepends || isHeightDepends) {
            val newLayoutParams = layoutParams
            if (isWidthDepends) newLayoutParams.width = measuredWidth
            if (isHeightDepends) newLayoutParams.height = measuredHeight
            // Reassigning the params requests another layout pass using the adopted size.
            layoutParams = newLayoutParams
        }
    }
}
