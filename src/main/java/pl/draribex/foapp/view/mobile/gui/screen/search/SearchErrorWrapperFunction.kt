/*
 * Turns a search error into a result wrapper that holds only the throwable, so the query stream
 * keeps running.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import io.reactivex.functions.Function

class SearchErrorWrapperFunction : Function<Throwable, SearchResultWrapper> {
    override fun apply(throwable: Throwable): SearchResultWrapper {
        return SearchResultWrapper(throwable = throwable)
    }
}
