package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * A bookmark is keyed by item id together with its type, so the same id can appear under several
 * types.
 */
interface BookmarkRepo {

    fun trackBookmarksByType(
        type: Bookmark.Type
    ): Observable<List<Bookmark>>

    fun trackIsInBookmarks(
        id: Int,
        type: Bookmark.Type
    ): Observable<Boolean>

    fun invalidateBookmarks(): Completable

    /**
     * The position and date default to null, so callers may post a bookmark without playback
     * progress or a timestamp.
     */
    fun postBookmark(
        item: IxdaDorItem,
        type: Bookmark.Type,
        position: Int? = null,
        date: ZonedDateTime? = null
    ): Completable

    fun deleteBookmark(
        id: Int,
        type: Bookmark.Type
    ): Completable

    fun getBookmarkByIdAndType(
        id: Int,
        type: Bookmark.Type
    ): Single<Bookmark>

    /**
     * The WATCHED play time in seconds; 0 when none is recorded for the id.
     */
    fun getPlayTimeById(
        id: Int
    ): Single<Int>

    /**
     * With allClear the cached list hashes are dropped first, so full lists are fetched.
     */
    fun updateBookmarks(allClear: Boolean): Completable
}
