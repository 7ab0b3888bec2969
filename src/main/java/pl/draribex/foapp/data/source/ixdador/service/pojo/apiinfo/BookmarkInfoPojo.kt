/*
 * Holds two optional integers, minTime and percentageWatched, each defaulting to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BookmarkInfoPojo(
  val minTime: Int? = null,
  val percentageWatched: Int? = null
)
