package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.search.SearchDocument

/**
 * This repo covers query search and the grouped search document.
 */
interface SearchRepo {
    /**
     * The isForTwoLetters flag marks a query that is two letters long.
     */
    fun getAllSearchItem(
            query: String,
            isForTwoLetters: Boolean
    ): Single<List<IxdaDorItem>>

    /**
     * Returns the adult and kids search sections together in one document.
     */
    fun getSearchDocument():Single<SearchDocument>
}
