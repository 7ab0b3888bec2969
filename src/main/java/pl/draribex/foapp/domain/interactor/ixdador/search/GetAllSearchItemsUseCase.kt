package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.SearchRepo

/**
 * Use case searching all items for a query, depending on whether kids mode is on.
 */
class GetAllSearchItemsUseCase(
	val repo: SearchRepo,
	val isKidsModeUseCase: TrackIsKidsModeUseCase
) {
	/**
	 * The items found for the query; a change of kids mode searches again and drops the search
	 * still running.
	 */
	operator fun invoke(query: String): Observable<List<IxdaDorItem>> =
		isKidsModeUseCase().switchMap(GetAllSearchItemsMapper(this, query))
}
