/*
 * Holds four nullable strings, each defaulting to null so any may be missing from the JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FreeWheelInfoPojo(
  val freewheelServerUrl: String? = null,
  val networkId: String? = null,
  val siteSectionId: String? = null,
  val profile: String? = null
)
