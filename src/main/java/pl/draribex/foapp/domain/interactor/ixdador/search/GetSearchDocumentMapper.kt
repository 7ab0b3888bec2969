package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Maps the kids mode flag to the matching items of the search document. */
private class GetSearchDocumentMapper(private val useCase: GetSearchDocumentUseCase) : Function<Boolean, ObservableSource<*>>
{
	override fun apply(isKids: Boolean): ObservableSource<*>
	{
		// The repo's document stream is mapped per flag value, so one flag change yields a new
		// inner stream.
		return useCase.repo.searchDocument.map(SearchDocumentItemsMapper(useCase, isKids))
	}
}
