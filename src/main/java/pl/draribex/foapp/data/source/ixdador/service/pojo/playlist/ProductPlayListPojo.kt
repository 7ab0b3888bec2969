/*
 * Moshi model of a product playlist: optional sources, DRM data and a subtitle list, each null
 * when its key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPlayListPojo(
    @Json(name = "sources")
    val sources: SourcesPojo? = null,

    @Json(name = "drm")
    val drm: DrmPojo? = null,

    @Json(name = "subtitles")
    val subtitles: List<SubtitlesPojo>? = null,
)
