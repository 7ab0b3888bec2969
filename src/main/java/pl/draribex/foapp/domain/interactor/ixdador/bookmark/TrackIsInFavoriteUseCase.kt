package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import pl.draribex.foapp.domain.repo.BookmarkRepo

/**
 * Use case built on the bookmark repository alone, with no other collaborators.
 */
class TrackIsInFavoriteUseCase(private val repo: BookmarkRepo)
