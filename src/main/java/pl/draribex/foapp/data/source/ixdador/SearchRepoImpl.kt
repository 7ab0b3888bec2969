package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.search.SearchDocument
import pl.draribex.foapp.domain.repo.SearchRepo

class SearchRepoImpl (
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : SearchRepo {
    /**
     * Parental PIN control and the in-search flag are always sent as true; only the query and kids
     * flag vary.
     */
    override fun getAllSearchItem(query: String, kidsEnabled: Boolean): Single<List<IxdaDorItem>> {
        return ixdaDorRemoteService.getAllSearchItems(query, kidsEnabled, pinParentControl = true, inSearch = true)
            .subscribeOn(Schedulers.io())
            .map { itemHolderList -> itemHolderList.toIxdaDorItems() }
            .mapNetworkExceptions()
    }

    /**
     * Network exceptions are mapped before conversion, so mapping errors from mapToSearchDocument
     * are not passed through mapNetworkExceptions.
     */
    override fun getSearchDocument(): Single<SearchDocument> {
        return ixdaDorRemoteService.getSearchDocument()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .mapToSearchDocument()
    }
}
