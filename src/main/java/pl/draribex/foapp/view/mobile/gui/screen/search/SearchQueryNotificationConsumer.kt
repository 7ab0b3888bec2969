/*
 * Runs on every notification from the query stream, before the length filter. A query shorter than
 * three characters, such as "ab", clears the results, the tip and the search progress indicator.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import io.reactivex.Notification
import io.reactivex.functions.Consumer

class SearchQueryNotificationConsumer(
    private val model: SearchViewModel,
) : Consumer<Notification<String>> {
    override fun accept(queryValueNotification: Notification<String>) {
        val query = queryValueNotification.value
        // Too short a query resets the results and the hint
        if (query?.length!! < 3) {
            model.itemsObservable.clear()
            model.setTipForUser(null)
            model.showSearchProgress.set(false)
        }
    }
}
