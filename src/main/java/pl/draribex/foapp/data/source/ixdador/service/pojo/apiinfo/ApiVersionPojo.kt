/*
 * Holds an API version as optional major and minor numbers plus a version string.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiVersionPojo(
  public val major: Int? = null,
  public val minor: Int? = null,
  public val version: String? = null
)
