/*
 * Holds the two optional DASH source lists, named "DASH" and "DASH_HEVC" in JSON, which are null
 * when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SourcesPojo(
    @Json(name = "DASH")
    public val dashSources: List<DashSourcePojo>? = null,
    @Json(name = "DASH_HEVC")
    public val dashHevcSources: List<DashSourcePojo>? = null
)
