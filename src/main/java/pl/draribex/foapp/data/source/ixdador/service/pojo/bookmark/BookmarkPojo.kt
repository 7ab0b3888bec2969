/*
 * Holds one bookmark: an item, a play time and two timestamps, each optional and null when absent
 * from the JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonClass

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class BookmarkPojo(
    val item: IxdaDorItemPojo? = null,
    val playTime: Int? = null,
    val modifiedAt: ZonedDateTime? = null,
    val watchedAt: ZonedDateTime? = null
)
