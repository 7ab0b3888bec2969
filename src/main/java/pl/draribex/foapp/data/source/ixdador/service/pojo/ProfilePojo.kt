/*
 * Every property is nullable and defaults to null, so a JSON object with any subset of these keys
 * can be decoded; the JSON key kids maps to isKid.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePojo(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "uid") val uid: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "kids") val isKid: Boolean? = null,
    @Json(name = "avatar") val avatar: ProfileAvatarPojo? = null
)
