package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/**
 * color comes without the leading "#", which the converters add.
 */
@JsonClass(generateAdapter = true)
data class ProductBadgePojo(
  val id: Int? = null,
  val badgeTitle: String? = null,
  val color: String? = null
)
