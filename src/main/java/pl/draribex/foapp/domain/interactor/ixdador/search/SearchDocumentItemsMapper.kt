/*
 * Picks one grouping list from a loaded search document, with the kids flag fixed at construction;
 * GetSearchDocumentMapper builds one for each flag value.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.search.SearchDocument
import pl.draribex.foapp.domain.model.search.SearchSectionItem

internal class SearchDocumentItemsMapper(private val useCase: GetSearchDocumentUseCase, private val isKids: Boolean) : Function<SearchDocument, List<SearchSectionItem>>
{
	override fun apply(document: SearchDocument): List<SearchSectionItem>
	{
		// True gives kidsItems and false gives adultItems.
		return if (isKids) {
				document.kidsItems
			} else {
				document.adultItems
			}
	}
}
