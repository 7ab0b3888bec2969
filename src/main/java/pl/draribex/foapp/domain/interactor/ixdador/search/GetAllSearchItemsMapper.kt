package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Maps the kids mode flag to the search results for [query]. */
private class GetAllSearchItemsMapper(private val useCase: GetAllSearchItemsUseCase, private val query: String) : Function<Boolean, ObservableSource<*>>
{
	override fun apply(isKids: Boolean): ObservableSource<*>
	{
		// The kids flag goes straight to the repo, so each flag value issues its own query.
		return useCase.repo.getAllSearchItem(query, isKids)
	}
}
