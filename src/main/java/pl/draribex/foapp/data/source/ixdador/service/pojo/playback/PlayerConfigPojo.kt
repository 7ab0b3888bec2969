/*
 * Describes the player configuration for playback, with every field nullable and defaulting to
 * null, so a reply that omits any key still decodes. Time-shift and tracking data sit in nested
 * classes.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonClass

import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PlayerConfigPojo(
    val videoSession: VideoSessionPojo? = null,
    val timeshift: TimeShift? = null,
    val displayRating: Int? = null,
    val introStartTime: Int? = null,
    val introFinishTime: Int? = null,
    val creditsTime: Int? = null,
    val tracking: TrackingConfigPojo? = null
) {

    @JsonClass(generateAdapter = true)
    data class TimeShift(
        val start: ZonedDateTime? = null
    )

    @JsonClass(generateAdapter = true)
    data class TrackingConfigPojo(
        val url: String? = null,
        val sessionId: String? = null,
        val customerId: Int? = null,
        val subscriberId: Int? = null,
        val contentId: Int? = null,
        val customData: CustomDataPojo? = null
    ) {

        @JsonClass(generateAdapter = true)
        data class CustomDataPojo(
            val productType: String? = null
        )
    }
}
