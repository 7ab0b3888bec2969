/*
 * Builds a FreeWheel request config by merging the stored FreeWheel settings with per-request ad
 * context data, filling the site section template with a device type and label.
 */
package pl.draribex.foapp.data.source.ad.freewheel

import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelRequestConfigFactory
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import pl.draribex.ixdador.freewheel.request.FreewheelRequestConfig
import tv.freewheel.ad.request.config.utils.Size

class FreewheelRequestConfigFactoryImpl(
        private val fwConfig: FreeWheelInfo
) : FreewheelRequestConfigFactory {

    /**
     * Built once per factory, so every create call fills the same site section template.
     */
    private val siteSectionFactory = FreewheelSiteSectionFactory(fwConfig.siteSectionId)

    override fun create(adContextData: AdContextData): FreewheelRequestConfig {
        return fwConfig.run {
            // Tablets and TVs both use the tablet device type, and a null contentId leaves
            // videoAssetId null.
            FreewheelRequestConfig(
                    adserverUrl = freewheelServerUrl,
                    networkId = networkId,
                    profile = profile,
                    siteSectionId = siteSectionFactory.create(
                            deviceType = if (ResUtils.isTablet() || ResUtils.isTv) "tablet" else "mobile",
                            label = adContextData.siteSectionLabel
                    ),
                    videoAssetId = adContextData.contentId?.toString(),
                    contentDurationMs = adContextData.contentDurationMs,
                    playerDimensions = adContextData.playerDimensions?.run {
                        // Only sizes positive in both dimensions pass; null dimensions and, for
                        // example, 0x720 both become Size(-1, -1).
                        if (width > 0 && height > 0) Size(width, height)
                        else Size(-1, -1)
                    } ?: Size(-1, -1)
            )
        }
    }
}
