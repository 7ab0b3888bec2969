/*
 * Turns a stored bookmark row into a domain Bookmark, reading the bookmarked item from
 * BookmarkItemDao.items by product id and product type. The item must already be in that map,
 * which BookmarksPojo.toEntity fills when it stores rows.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import java.util.NoSuchElementException

import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkItemDao
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

internal object BookmarkConverter {
    fun entityToDomain(entityModel: BookmarkEntity): Bookmark = Bookmark(
        bookmarkType = when (entityModel.bookmarkType) {
            BookmarkEntity.Type.FAVOURITE -> Bookmark.Type.FAVOURITE
            BookmarkEntity.Type.WATCHED -> Bookmark.Type.WATCHED
            BookmarkEntity.Type.PLAYLIST -> Bookmark.Type.PLAYLIST
            BookmarkEntity.Type.RATING -> Bookmark.Type.RATING
        },
        playTime = entityModel.playTime ?: 0,
        watchedAt = entityModel.watchedAt,
        modifiedAt = entityModel.modifiedAt,
        item = BookmarkItemDao.items[IxdaDorItem.Key(entityModel.productId, entityModel.productType)]
            ?: throw NoSuchElementException("IxdaDor item for product id=${entityModel.productId} type=${entityModel.productType} is not in cache (yet?)")
    )
}
