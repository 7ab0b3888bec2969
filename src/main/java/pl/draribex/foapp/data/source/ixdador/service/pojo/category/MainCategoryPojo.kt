/*
 * Holds one main category read from JSON. Every property is nullable and defaults to null, so any
 * key may be missing or null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This annotation lets Moshi find MainCategoryPojoJsonAdapter by the class name plus JsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MainCategoryPojo(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "key") val key: String? = null,
    @Json(name = "defaultSortField") val defaultSortField: String? = null,
    @Json(name = "defaultSortOrder") val defaultSortOrder: String? = null
)
