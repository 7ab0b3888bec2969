package pl.draribex.foapp.view.mobile.gui.screen.search

import io.reactivex.functions.Predicate

class SearchQueryLengthPredicate : Predicate<String> {
    // Only queries of at least 3 characters are searched
    override fun test(query: String): Boolean {
        // Keep this in step with SearchQueryNotificationConsumer, which resets the screen below 3
        // characters.
        return query.length >= 3
    }
}
