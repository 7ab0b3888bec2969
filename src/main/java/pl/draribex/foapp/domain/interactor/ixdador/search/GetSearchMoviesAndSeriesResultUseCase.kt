/*
 * Keeps the repo as searchRepo; the kids mode tracker, lacking val, is only a constructor
 * parameter.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchMoviesAndSeriesResultUseCase(
	val searchRepo: SearchRepo,
	trackIsKidsModeUseCase: TrackIsKidsModeUseCase
)
{
}
