/*
 * Holds the optional "src" string of its JSON object, which is null when the key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WidevinePojo(
    @Json(name = "src")
    public val src: String? = null
)
