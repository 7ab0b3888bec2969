package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass

/**
 * Both values are nullable and default to null when missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class HttpSessionPojo(
    val till: Long? = null,
    val now: Long? = null
)
