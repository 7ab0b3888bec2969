/*
 * Keeps one actor's name from JSON; null when the key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductActorPojo(
  val name: String? = null,
)
