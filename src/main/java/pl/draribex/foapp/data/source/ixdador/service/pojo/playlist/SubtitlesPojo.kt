/*
 * Holds one subtitle track's optional JSON "url", stored as src, and its language.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubtitlesPojo(
    @Json(name = "url")
    public val src: String? = null,
    @Json(name = "language")
    public val language: String? = null
)
