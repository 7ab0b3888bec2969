/*
 * Hands bookmark invalidation to the repository and returns its Completable unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import javax.inject.Inject

import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * UseCase to inform [pl.draribex.foapp.domain.repo.BookmarkRepo] to invalidate bookmark data.
 */
class InvalidateBookmarksUseCase @Inject constructor(
  private val repo: BookmarkRepo
) {
  /**
   * The work of invalidating is done by the repository; this use case adds no checks or threading.
   */
  operator fun invoke(): Completable {
    return repo.invalidateBookmarks()
  }
}
