/*
 * Turns a FreewheelRequestConfig into a FreeWheel AdRequestConfiguration, adding site section and
 * video asset sections only when their ids are present. Each create call builds a fresh
 * configuration from the same stored config.
 */
package pl.draribex.ixdador.freewheel.request

import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration

class FreewheelRequestFactory(
    private val config: FreewheelRequestConfig,
) {
    /**
     * Builds the FW ad request configuration from [config].
     * Content duration is passed in seconds, or -1 when unknown.
     */
    fun create(): AdRequestConfiguration {
        // Server URL, profile and player size pass straight through, and playerDimensions may be
        // null here.
        val adRequestConfiguration = AdRequestConfiguration(config.adserverUrl, config.profile, config.playerDimensions)
        config.siteSectionId?.let { id ->
            adRequestConfiguration.siteSectionConfiguration = SiteSectionConfiguration(id, 1)
        }
        // Dividing by a double keeps fractions, so 90_500 ms becomes 90.5 seconds. Without a video
        // asset id no duration is sent at all, even when contentDurationMs is set.
        config.videoAssetId?.let { id ->
            adRequestConfiguration.videoAssetConfiguration = VideoAssetConfiguration(
                id,
                1,
                config.contentDurationMs?.let { videoDurationMs -> videoDurationMs / 1_000.0 } ?: -1.0,
                1,
                1,
            )
        }
        return adRequestConfiguration
    }
}
