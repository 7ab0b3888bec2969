/*
 * Only holds a search repo and declares no methods.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchLiveProgrammesResultUseCase(
	val repo: SearchRepo
) {
}
