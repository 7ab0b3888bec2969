/*
 * Maps a playback configuration payload onto the domain PlayerConfig, replacing each missing
 * scalar with a default and delegating the nested video session to VideoSessionConverter. The
 * tracking block is the exception: when it is absent, the tracking config stays null rather than
 * getting a default.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.domain.model.analytics.tracking.TrackingBoSessionConfig
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoSession

object PlayerConfigConverter : Converter<Nothing, PlayerConfigPojo, PlayerConfig> {

    /**
     * Missing intro bounds fall back to the lowest Int and a missing credits time to the highest
     * Int, so these fields hold extreme values rather than zero. A missing rating becomes 0, and a
     * missing timeshift start takes the value from PlayerConfig.EMPTY.
     */
    override fun pojoToDomain(pojoModel: PlayerConfigPojo): PlayerConfig = pojoModel.run {
        PlayerConfig(
            timeShiftStart = timeshift?.start ?: PlayerConfig.EMPTY.timeShiftStart,
            displayRating = displayRating ?: 0,
            introStartTime = introStartTime ?: Int.MIN_VALUE,
            introFinishTime = introFinishTime ?: Int.MIN_VALUE,
            creditsTime = creditsTime ?: Int.MAX_VALUE,
            videoSession = videoSession?.let(VideoSessionConverter::pojoToDomain) ?: VideoSession.EMPTY,
            trackingBoSessionConfig = tracking?.let {
                // This is built only when the tracking block exists. Inside it, a missing URL or
                // session id becomes an empty string and a missing customer id becomes 0.
                // Subscriber id, content id (passed on as productId) and custom data are passed
                // through as they are.
                TrackingBoSessionConfig(
                    trackingServerUrl = it.url ?: "",
                    sessionId = it.sessionId ?: "",
                    customerId = it.customerId ?: 0,
                    subscriberId = it.subscriberId,
                    productId = it.contentId,
                    customData = it.customData?.let { customData ->
                        TrackingBoSessionConfig.CustomData(
                            productType = customData.productType
                        )
                    }
                )
            }
        )
    }
}
