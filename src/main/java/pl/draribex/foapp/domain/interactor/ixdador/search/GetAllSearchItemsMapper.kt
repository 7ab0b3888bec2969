package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/** Maps the kids mode flag to the search results for [query]. */
internal class GetAllSearchItemsMapper(private val useCase: GetAllSearchItemsUseCase, private val query: String) : Function<Boolean, ObservableSource<List<IxdaDorItem>>>
{
	override fun apply(isKids: Boolean): ObservableSource<List<IxdaDorItem>>
	{
		// The kids flag goes straight to the repo, so each flag value issues its own query.
		return useCase.repo.getAllSearchItem(query, isKids).toObservable()
	}
}
