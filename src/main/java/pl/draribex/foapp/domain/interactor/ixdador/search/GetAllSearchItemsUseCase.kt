package pl.draribex.foapp.domain.interactor.ixdador.search

import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

/**
 * Use case searching all items for a query, depending on whether kids mode is on.
 */
class GetAllSearchItemsUseCase(
	val repo: SearchRepo,
	val isKidsModeUseCase: TrackIsKidsModeUseCase
) {
}
