/*
 * Moshi model wrapping optional Widevine DRM data under the uppercase "WIDEVINE" key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmPojo(
    @Json(name = "WIDEVINE")
    val widevine: WidevinePojo? = null
)
