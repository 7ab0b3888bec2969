/*
 * Wraps two search calls of the remote service as Singles on the io scheduler: a free-text item
 * search converted to domain items, and the search document split into adult and kids sections.
 * The conversions live in private extension functions.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.SearchSectionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchDocumentPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.search.SearchResultPojo
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.search.SearchDocument
import pl.draribex.foapp.domain.repo.SearchRepo

class SearchRepoImpl (
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : SearchRepo {
    /**
     * Episodes and clips are always searched too; only the query and kids flag vary.
     */
    override fun getAllSearchItem(query: String, kidsEnabled: Boolean): Single<List<IxdaDorItem>> {
        // Conversion runs before mapNetworkExceptions, so converter failures pass through it too;
        // getSearchDocument converts after mapping instead.
        return ixdaDorRemoteService.getAllSearchItems(query, kidsEnabled, series = true, clips = true)
            .subscribeOn(Schedulers.io())
            .map { itemHolderList -> itemHolderList.toIxdaDorItems() }
            .mapNetworkExceptions()
    }

    override fun getSearchDocument(): Single<SearchDocument> {
        return ixdaDorRemoteService.getSearchDocument()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .mapToSearchDocument()
    }
}

private fun SearchResultPojo.toIxdaDorItems(): List<IxdaDorItem> = IxdaDorItemConverter.pojoListToDomainList(items)

/**
 * Converts the adult and kids section lists separately and passes them in that order to
 * SearchDocument.
 */
private fun Single<SearchDocumentPojo>.mapToSearchDocument(): Single<SearchDocument> = map {
    SearchDocument(SearchSectionConverter.pojoListToDomainList(it.adult), SearchSectionConverter.pojoListToDomainList(it.kids))
}
