package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Use case built on the bookmark repository alone, with no other collaborators.
 */
class DeleteRatingUseCase(private val repo: BookmarkRepo)
