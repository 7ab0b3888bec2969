/*
 * Shows the search progress indicator for a query about to be searched, but only when no results
 * are currently displayed.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import io.reactivex.functions.Consumer

class SearchQueryProgressConsumer(
    private val model: SearchViewModel,
) : Consumer<String> {
    override fun accept(query: String) {
        if (model.itemsObservable.isEmpty()) {
            model.showSearchProgress.set(true)
        }
    }
}
