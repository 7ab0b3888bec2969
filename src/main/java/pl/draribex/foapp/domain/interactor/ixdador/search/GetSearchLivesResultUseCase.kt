/*
 * Stores the search repo; the kids mode tracker, lacking val, is taken at construction but not
 * stored.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchLivesResultUseCase(
	val repo: SearchRepo,
	trackIsKidsModeUseCase: TrackIsKidsModeUseCase
)
{
}
