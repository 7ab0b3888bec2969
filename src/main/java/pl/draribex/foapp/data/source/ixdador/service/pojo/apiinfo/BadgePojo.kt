/*
 * Holds two optional day limits, for new and last-chance badges, as Long values.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BadgePojo(
  public val newDaysLimit: Long? = null,
  public val lastChanceDaysLimit: Long? = null
)
