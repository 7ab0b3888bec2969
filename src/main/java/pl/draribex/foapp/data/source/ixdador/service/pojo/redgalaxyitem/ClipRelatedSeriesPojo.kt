/*
 * Holds the related series fields of a clip as Moshi reads them; each JSON key matches its
 * property name, and every property is nullable with a null default, so missing keys leave nulls.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClipRelatedSeriesPojo (
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "relatedProductItemType")
    val relatedProductItemType: IxdaDorItemTypePojo? = null,
    @Json(name = "relatedProductMainCategory")
    val relatedProductMainCategory: String? = null,
    @Json(name = "relatedProductSlug")
    val relatedProductSlug: String? = null,
    @Json(name = "relatedProductTitle")
    val relatedProductTitle: String? = null,
)
