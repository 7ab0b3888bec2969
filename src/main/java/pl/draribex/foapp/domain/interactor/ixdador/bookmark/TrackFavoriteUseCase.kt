/*
 * Hands out the repository's Observable list of FAVOURITE bookmarks, built by the same tracking
 * call the WATCHED use case uses.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class TrackFavoriteUseCase(private val repo: BookmarkRepo) {
    operator fun invoke(): Observable<List<Bookmark>> {
        return repo.trackBookmarksByType(Bookmark.Type.FAVOURITE)
    }
}
