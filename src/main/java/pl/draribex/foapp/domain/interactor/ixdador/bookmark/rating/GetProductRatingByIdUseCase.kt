package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Use case built on the bookmark repository alone, with no other collaborators.
 */
class GetProductRatingByIdUseCase(private val bookmarkRepo: BookmarkRepo) {
    /**
     * The user's rating of the item, which a RATING bookmark holds as its play time.
     */
    operator fun invoke(id: Int): Single<Int> =
        bookmarkRepo.getBookmarkByIdAndType(id, Bookmark.Type.RATING).map { it.playTime }
}
