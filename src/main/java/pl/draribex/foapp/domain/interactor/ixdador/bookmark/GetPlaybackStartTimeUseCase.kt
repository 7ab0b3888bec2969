/*
 * Gives the position at which playback of an item starts, based on its WATCHED bookmark.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Single
import javax.inject.Inject
import pl.draribex.foapp.domain.model.Bookmark

import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetPlaybackStartTimeUseCase @Inject constructor(
  private val bookmarkRepo: BookmarkRepo,
  private val isFullyWatched: IsFullyWatchedUseCase
) {

  /**
   * A fully watched item restarts at 0; otherwise the stored play time is multiplied by 1000, so
   * 90 becomes 90000.
   */
  operator fun invoke(id: Int): Single<Long> =
    bookmarkRepo.getBookmarkByIdAndType(id, Bookmark.Type.WATCHED).map { bookmark ->
      if (isFullyWatched(bookmark)) 0L
      else bookmark.playTime * 1_000L
    }

}
