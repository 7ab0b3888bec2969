/*
 * Deletes the RATING bookmark for an item id, so ratings are removed through the bookmark
 * repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class DeleteRatingUseCase(private val repo: BookmarkRepo) {
    /**
     * Removes the user's rating of the item.
     */
    operator fun invoke(id: Int): Completable = repo.deleteBookmark(id, Bookmark.Type.RATING)
}
