/*
 * Holds an item id, a nested profile and an optional play time, turned into JSON by Moshi as a
 * bookmark request body.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkRequestBody(
    val itemId: Int,
    val profile: ProfileDto,
    val playTime: Int? = null
) {
    @JsonClass(generateAdapter = true)
    data class ProfileDto(
        val id: Int,
        val token: String?,
        val name: String
    )
}
