package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/**
 * Json object representing the product production, read by its key like the provider.
 */
@JsonClass(generateAdapter = true)
data class ProductProductionPojo(
  val key: String? = null
)
