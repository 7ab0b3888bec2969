/*
 * Deletes a favourite bookmark by id, but only when the user is signed in.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import javax.inject.Inject

import pl.draribex.foapp.domain.exception.NotLoggedInException
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class DeleteFavoriteUseCase @Inject constructor(
  private val repo: BookmarkRepo,
  private val trackSignInUseCase: TrackSignInStatusUseCase
) {

  /**
   * Only the first sign-in status counts. When signed out, the result is a NotLoggedInException
   * error and the repository is never called; an empty status stream errors through firstOrError.
   */
  operator fun invoke(id: Int): Completable =
    trackSignInUseCase()
      .firstOrError()
      .flatMapCompletable { isSignedIn ->
        if (isSignedIn) repo.deleteBookmark(id, Bookmark.Type.FAVOURITE)
        else Completable.error(NotLoggedInException())
      }

}
