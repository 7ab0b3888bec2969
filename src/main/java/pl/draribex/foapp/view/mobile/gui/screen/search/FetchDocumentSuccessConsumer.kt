/*
 * Applies a fetched search document to the view model: replaces the stored section list, then
 * signals success and hides the initial progress indicator.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import io.reactivex.functions.Consumer

import pl.draribex.foapp.domain.model.search.SearchSectionItem

class FetchDocumentSuccessConsumer(
    private val model: SearchViewModel,
) : Consumer<List<SearchSectionItem>> {
    override fun accept(searchDocumentItems: List<SearchSectionItem>) {
        model.documentSectionList.clear()
        model.documentSectionList.addAll(searchDocumentItems)
        model.fetchDocumentSuccessEvent.value = null
        model.showInitialProgress.set(false)
    }
}
