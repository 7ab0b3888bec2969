/*
 * Moshi model holding one optional preview path from the "path" key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPreviewPojo(
    @Json(name = "path")
    val path: String? = null,
)
