/*
 * Declares reactive bookmark storage keyed by an id together with a BookmarkEntity.Type. Tracking
 * calls return Observables, one-shot reads return Singles, and writes return Completables, except
 * replaceAllSync, which returns nothing.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity

interface BookmarkDao {

    fun trackHasBookmark(id: Int, type: BookmarkEntity.Type): Observable<Boolean>

    fun getBookmark(id: Int, type: BookmarkEntity.Type): Single<BookmarkEntity>

    fun trackBookmarks(type: BookmarkEntity.Type): Observable<List<BookmarkEntity>>

    fun insert(bookmark: BookmarkEntity): Completable

    fun delete(id: Int, type: BookmarkEntity.Type): Completable

    fun deleteAll(): Completable

    fun replaceAllSync(bookmarks: List<BookmarkEntity>)

    fun getPlayTime(id: Int, type: BookmarkEntity.Type): Single<Int>
}
