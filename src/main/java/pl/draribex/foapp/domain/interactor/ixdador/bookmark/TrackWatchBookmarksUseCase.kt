package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Use case built on the bookmark repository alone, with no other collaborators.
 */
class TrackWatchBookmarksUseCase(private val repo: BookmarkRepo) {
    /**
     * Emits the WATCHED bookmarks, again each time they change.
     */
    operator fun invoke(): Observable<List<Bookmark>> = repo.trackBookmarksByType(Bookmark.Type.WATCHED)
}
