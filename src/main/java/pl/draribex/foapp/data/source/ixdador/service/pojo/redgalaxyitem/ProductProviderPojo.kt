package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/**
 * Json object representing the product provider.
 * Unused values will be ignored by Moshi parser.
 */

@JsonClass(generateAdapter = true)
data class ProductProviderPojo(
  val key: String? = null
)
