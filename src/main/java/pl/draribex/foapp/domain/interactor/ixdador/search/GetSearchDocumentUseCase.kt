package pl.draribex.foapp.domain.interactor.ixdador.search

import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

/**
 * Use case get [SearchDocument.adultItems] or [SearchDocument.kidsItems] groupings depending
 * on whether kids mode is on.
 */
class GetSearchDocumentUseCase(
	val repo: SearchRepo,
	val isKidsModeUseCase: TrackIsKidsModeUseCase
) {
}
