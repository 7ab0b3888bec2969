/*
 * Holds four nullable strings for hosts and script identifiers, each null unless the JSON supplies
 * it.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GemiusInfoPojo(
  val emitterHost: String? = null,
  val hitCollectorHost: String? = null,
  val scriptIdentifier: String? = null,
  val scriptStreamIdentifier: String? = null
)
