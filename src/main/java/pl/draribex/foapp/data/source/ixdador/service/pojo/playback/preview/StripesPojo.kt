/*
 * Moshi model pairing an optional preview config with a sprite list read from the "sprites" key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripesPojo(
    @Json(name = "config")
    val config: StripesConfigPojo? = null,

    @Json(name = "sprites")
    val data: List<StripesDataPojo>? = null,
)
