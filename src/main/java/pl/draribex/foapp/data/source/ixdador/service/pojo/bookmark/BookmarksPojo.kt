/*
 * Holds one bookmark list read from JSON; every property has a default, so the generated adapter
 * can handle any absent key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarksPojo(
    val id: Int? = null,
    val type: BookmarkTypePojo = BookmarkTypePojo.NOT_DEFINED,
    val title: String? = null,
    val items: List<BookmarkPojo> = emptyList()
)
