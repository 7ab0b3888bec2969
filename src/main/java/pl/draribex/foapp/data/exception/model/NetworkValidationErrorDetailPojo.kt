/*
 * Holds one validation error entry from JSON, with optional code and id strings, both defaulting
 * to null.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkValidationErrorDetailPojo(
    @Json(name = "code") val code: String? = null,
    @Json(name = "id") val id: String? = null,
)
