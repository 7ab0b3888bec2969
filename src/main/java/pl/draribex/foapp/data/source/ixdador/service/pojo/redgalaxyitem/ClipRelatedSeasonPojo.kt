package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike the episode form, relatedProductItemType here is a plain String, not
 * IxdaDorItemTypePojo.
 */
@JsonClass(generateAdapter = true)
data class ClipRelatedSeasonPojo(
  @Json(name = "number") val number: Int? = null,
  @Json(name = "relatedProductItemType") val relatedProductItemType: String? = null
)
