/*
 * Extension functions map bookmark types and rows between the server pojo, the database entity and
 * the domain model. Server lists become entities through BookmarksPojo.toEntity, which also stores
 * each item in BookmarkItemDao. Entities come back through BookmarkConverter, which reads those
 * items, so a row converts only after its item has been stored.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkItemDao
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarksPojo
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark

internal fun Bookmark.Type.toEntity(): BookmarkEntity.Type=
    when (this) {
        Bookmark.Type.FAVOURITE -> BookmarkEntity.Type.FAVOURITE
        Bookmark.Type.WATCHED -> BookmarkEntity.Type.WATCHED
        Bookmark.Type.PLAYLIST -> BookmarkEntity.Type.PLAYLIST
        Bookmark.Type.RATING -> BookmarkEntity.Type.RATING
    }

/**
 * Delegates so that the item lookup and its exception live in one place.
 */
internal fun BookmarkEntity.toDomain(): Bookmark = BookmarkConverter.entityToDomain(this)

/**
 * One row whose item is missing makes the whole list conversion throw.
 */
internal fun List<BookmarkEntity>.toDomain(): List<Bookmark> = map { it.toDomain() }

/**
 * Each bookmarked item goes into BookmarkItemDao, where BookmarkConverter finds it again; a list
 * of an unknown type and bookmarks without an item give no rows.
 */
internal fun BookmarksPojo.toEntity(): List<BookmarkEntity> {
    val bookmarkType = when (type) {
        BookmarkTypePojo.FAVOURITE -> BookmarkEntity.Type.FAVOURITE
        BookmarkTypePojo.WATCHED -> BookmarkEntity.Type.WATCHED
        BookmarkTypePojo.PLAYLIST -> BookmarkEntity.Type.PLAYLIST
        BookmarkTypePojo.RATING -> BookmarkEntity.Type.RATING
        // Returning here also skips storing any of the list's items.
        BookmarkTypePojo.NOT_DEFINED, BookmarkTypePojo.NOT_KNOWN -> return emptyList()
    }
    return items.mapNotNull { bookmark ->
        val item = bookmark.item?.let(IxdaDorItemConverter::pojoToDomain) ?: return@mapNotNull null
        BookmarkItemDao.setItem(item)
        // The row is keyed by item.id and item.type, the same pair BookmarkConverter looks up. A
        // missing modifiedAt takes the current server time.
        BookmarkEntity(item.id, bookmarkType, item.type, bookmark.playTime, bookmark.watchedAt,
            bookmark.modifiedAt ?: ServerTime.asZonedDateTime())
    }
}
