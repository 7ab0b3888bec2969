/*
 * Carries six nullable properties that the generated Moshi adapter reads from and writes to JSON
 * under the same key names; every property defaults to null, so keys absent from the input stay
 * null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo

@JsonClass(generateAdapter = true)
data class ProductSeasonSerialPojo(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "images")
    val images: ImageSetPojo? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "originalTitle")
    val originalTitle: String? = null,
    @Json(name = "showSeasonNumber")
    val showSeasonNumber: Boolean? = null,
    @Json(name = "showEpisodeNumber")
    val showEpisodeNumber: Boolean? = null
)
