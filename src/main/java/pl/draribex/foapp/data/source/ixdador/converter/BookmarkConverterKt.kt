package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.domain.model.Bookmark

/**
 * Exhaustive when with no else, so adding a Bookmark.Type value fails compilation here until it is
 * mapped.
 */
internal fun Bookmark.Type.toEntity(): BookmarkEntity.Type=
    when (this) {
        Bookmark.Type.FAVOURITE -> BookmarkEntity.Type.FAVOURITE
        Bookmark.Type.WATCHED -> BookmarkEntity.Type.WATCHED
        Bookmark.Type.PLAYLIST -> BookmarkEntity.Type.PLAYLIST
        Bookmark.Type.RATING -> BookmarkEntity.Type.RATING
    }
