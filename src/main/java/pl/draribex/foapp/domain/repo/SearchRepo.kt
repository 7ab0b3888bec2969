/*
 * Searches items by query with a kids flag and loads the SearchDocument of adult and kids entries,
 * both as Singles.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.search.SearchDocument

interface SearchRepo {
    /**
     * kidsEnabled is true while kids mode is on.
     */
    fun getAllSearchItem(
            query: String,
            kidsEnabled: Boolean
    ): Single<List<IxdaDorItem>>

    fun getSearchDocument():Single<SearchDocument>
}
