/*
 * Holds one subcategory read from JSON. id is a non-null Int defaulting to 0, and the strings
 * default to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategoryPojo(
  val id: Int = 0,
  val name: String? = null,
  val type: String? = null,
  val label: String? = null,
  val key: String? = null,
  val slug: String? = null,
  val defaultSortField: String? = null,
  val defaultSortOrder: String? = null
)
