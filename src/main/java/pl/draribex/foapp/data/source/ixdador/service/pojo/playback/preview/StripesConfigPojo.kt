/*
 * Optional integer height and width, both null when absent from JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripesConfigPojo(
    val height: Int? = null,
    val width: Int? = null
)
