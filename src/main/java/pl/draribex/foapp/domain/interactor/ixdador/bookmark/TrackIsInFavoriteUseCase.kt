package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Use case built on the bookmark repository alone, with no other collaborators.
 */
class TrackIsInFavoriteUseCase(val repo: BookmarkRepo) {
    /**
     * Emits whether the item is among the favourites, again on each change.
     */
    operator fun invoke(id: Int): Observable<Boolean> = repo.trackIsInBookmarks(id, Bookmark.Type.FAVOURITE)
}
