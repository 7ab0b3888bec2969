package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Use case built on the bookmark repository alone, with no other collaborators.
 */
class SendProductRatingUseCase(private val repo: BookmarkRepo) {
    /**
     * Posts the rating as a RATING bookmark, which carries it in place of a play time.
     */
    operator fun invoke(item: IxdaDorItem, rating: Int): Completable =
        repo.postBookmark(item, Bookmark.Type.RATING, rating)
}
