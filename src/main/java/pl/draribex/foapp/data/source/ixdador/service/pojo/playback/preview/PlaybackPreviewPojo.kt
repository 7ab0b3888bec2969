/*
 * Moshi data model holding an optional preview object and an optional sprites object, both null by
 * default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackPreviewPojo(
        @Json(name = "preview") val videoPreview: VideoPreviewPojo? = null,
        @Json(name = "sprites") val stripes: StripesPojo? = null
)
