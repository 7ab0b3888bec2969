/*
 * Room table row recording a bookmark of a product, with optional play time and watched timestamp
 * plus a last-modified time.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * The primary key is productId alone, so each product holds at most one row, whatever its bookmark
 * type.
 */
@Entity(tableName = DBContract.BOOKMARKS_TABLE)
data class BookmarkEntity(
        @PrimaryKey
        @JvmField val productId: Int,
        @JvmField val bookmarkType: Type,
        @JvmField val productType: IxdaDorItem.Type,
        @JvmField val playTime: Int?,
        @JvmField val watchedAt: ZonedDateTime?,
        @JvmField val modifiedAt: ZonedDateTime
){
    enum class Type {
        FAVOURITE, WATCHED, PLAYLIST, RATING
    }
}
