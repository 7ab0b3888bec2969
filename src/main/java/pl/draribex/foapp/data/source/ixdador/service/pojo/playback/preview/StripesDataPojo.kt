/*
 * Optional list of Long values under "dts" and a path string, both null by default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripesDataPojo(
        @Json(name = "dts") val dts: List<Long>? = null,
        @Json(name = "path") val path: String? = null
)
