/*
 * Holds an ad break parsed from JSON: placement, cue point times, and a flag stored under the
 * skipMidrollSeek key; each nullable and defaulting to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdBreakPojo(
  val placement: String? = null,
  val cuePoints: List<CuePointPojo>? = null,
  @Json(name = "skipMidrollSeek") val allowSeekForwardWithoutShowingAd: Boolean? = null,
) {
  @JsonClass(generateAdapter = true)
  data class CuePointPojo(val time: Long)
}
