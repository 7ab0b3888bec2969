/*
 * Model for a season JSON object. The JSON key "number" maps to seasonNumber, and every field
 * defaults to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSeasonPojo(
  var id: Int? = null,
  var serial: ProductSeasonSerialPojo? = null,
  @Json(name = "number") val seasonNumber: Int? = null,
)
