/*
 * Holds a player config's video-session data in six nullable fields, each defaulting to null, with
 * @JsonClass asking Moshi for an adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSessionPojo(
  val now: Long? = null,
  val till: Long? = null,
  val videoSessionId: String? = null,
  val prolongUrl: String? = null,
  val prolongInterval: Int? = null,
  val errorInterruptTime: Int? = null
)
