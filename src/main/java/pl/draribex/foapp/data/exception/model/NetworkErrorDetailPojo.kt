/*
 * Holds an error body parsed from JSON: optional code and id strings plus an optional list of
 * validation error entries.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkErrorDetailPojo(
    @Json(name = "code") val code: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "errors") val errors: List<NetworkValidationErrorDetailPojo>? = null,
)
