/*
 * Waits for the first sign-in status, whatever its value, then runs the repository's bookmark
 * update with toStorage passed through.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

class UpdateBookmarksUseCase(
    private val trackSignInUseCase: TrackSignInStatusUseCase,
    private val bookmarkRepo: BookmarkRepo
) {
    operator fun invoke(toStorage: Boolean = false): Completable {
        // An empty status stream makes firstOrError fail, so no update runs.
        return trackSignInUseCase.invoke()
            .firstOrError()
            .flatMapCompletable { bookmarkRepo.updateBookmarks(toStorage) }
    }
}
