/*
 * Fetches the sections for a container label from the remote service and converts them into domain
 * Section objects. Whether a catalog id is given decides the request key, and the id itself,
 * possibly null, is passed through unchanged.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.CatalogRepo

class CatalogRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : CatalogRepo {

    override fun getSectionsByLabelAndCatalogId(
        containerLabel: String,
        catalogId: Int?
    ): Single<List<Section>> {
        // With a catalog id the label gets a suffix: "movies" becomes "movies_catalog".
        val key = if (catalogId != null) "${containerLabel}_catalog" else containerLabel
        // The request subscribes on the IO scheduler, and mapNetworkExceptions is applied before
        // the conversion, so it acts on the raw service response.
        return ixdaDorRemoteService.getSectionsByLabelAndCatalogId(key, catalogId)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(SectionConverter::pojoListToDomainList)
    }

}
