/*
 * Model for a JSON object holding an optional "name" string.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductScriptWriterPojo(
  val name: String? = null,
)
