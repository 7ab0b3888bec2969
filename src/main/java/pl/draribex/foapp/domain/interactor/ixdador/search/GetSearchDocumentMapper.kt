package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.search.SearchSectionItem

/** Maps the kids mode flag to the matching items of the search document. */
internal class GetSearchDocumentMapper(private val useCase: GetSearchDocumentUseCase) : Function<Boolean, ObservableSource<List<SearchSectionItem>>>
{
	override fun apply(isKids: Boolean): ObservableSource<List<SearchSectionItem>>
	{
		// The repo's document is loaded and mapped per flag value, so one flag change yields a new
		// inner stream.
		return useCase.repo.getSearchDocument().map(SearchDocumentItemsMapper(useCase, isKids)).toObservable()
	}
}
