package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/**
 * The episode that follows the one it is nested in; the converter copies the current episode and
 * replaces only these fields.
 */
@JsonClass(generateAdapter = true)
data class NextEpisodePojo(
  val id: Int? = null,
  val episodeNumber: Int? = null,
  val seasonId: Int? = null,
  val episodeSeasonNumber: Int? = null,
  val duration: Int? = null,
  val title: String? = null,
  val lead: String? = null
)
