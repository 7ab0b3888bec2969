/*
 * Carries a country whose code comes from the JSON key externalUid.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryPojo (
    @Json(name = "externalUid")
    val code: String? = null,
)
