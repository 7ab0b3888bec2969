/*
 * Passes each list emitted by the WATCHED-bookmark tracker through the continue-watching filter,
 * so subscribers get a newly filtered list on every update.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.foapp.domain.model.Bookmark

/**
 * Tracks WATCHED bookmarks and transforms them for the continue watching list.
 */
class TrackBookmarksForContinueWatchingUseCase(
    private val trackWatchBookmarks: TrackWatchBookmarksUseCase,
    private val transformBookmarksForContinueWatching: TransformBookmarksForContinueWatchingUseCase
) {

    operator fun invoke(): Observable<List<Bookmark>> {
        // The filter reads the clock on each emission, so the age cutoff moves forward.
        return trackWatchBookmarks()
            .map { bookmarks -> transformBookmarksForContinueWatching.invoke(bookmarks) }
    }

}
