package pl.draribex.foapp.domain.interactor.ixdador.product.section

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.model.Bookmark

class TransformBookmarksForContinueWatchingUseCase(
    private val getBookmarkMinTimeUseCase: GetBookmarkMinTimeUseCase,
    private val getBookmarkMaxAge: GetBookmarkMaxAgeUseCase,
    private val isFullyWatched: IsFullyWatchedUseCase
) {

    /**
     * Keeps bookmarks that are recent enough, watched long enough and not fully watched.
     */
    operator fun invoke(bookmarks: List<Bookmark>): List<Bookmark> {
        // Read once, so every bookmark in this call is aged against the same instant. A bookmark
        // is kept only if it is newer than now minus the max age: with a max age of 86400000 ms,
        // one created exactly 86400000 ms ago is dropped.
        val currentTime = System.currentTimeMillis()
        // The filters run cheapest first, so isFullyWatched sees only bookmarks played long
        // enough.
        return bookmarks
            .filter { it.modifiedAt.toInstant().toEpochMilli() > currentTime - getBookmarkMaxAge() }
            .filter { it.playTime >= getBookmarkMinTimeUseCase() }
            .filterNot { isFullyWatched(it) }
    }
}
