/*
 * Holds one bookmark of an item: its kind, a play time, an optional watched time and the time it
 * was last modified.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class Bookmark(
    val bookmarkType: Type,
    val playTime: Int,
    val watchedAt: ZonedDateTime?,
    val modifiedAt: ZonedDateTime,
    val item: IxdaDorItem
) {

    enum class Type {
        FAVOURITE,
        WATCHED,
        PLAYLIST,
        RATING
    }

}
