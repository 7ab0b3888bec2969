/*
 * Carries a director's name as read from JSON, null if missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDirectorPojo(
  val name: String? = null,
)
