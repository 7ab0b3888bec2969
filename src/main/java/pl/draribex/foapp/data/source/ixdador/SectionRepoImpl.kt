/*
 * Exposes the remote service's VOD index characters and label-based sections, running both on the
 * io scheduler behind mapNetworkExceptions.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.SectionRepo

class SectionRepoImpl(private val ixdaDorRemoteService: IxdaDorRemoteService) :
    SectionRepo {

    /**
     * The characters are returned as the service delivers them, with no conversion.
     */
    override fun getAlphabetCharacters(): Single<List<String>> {
        return ixdaDorRemoteService.getVodIndexCharacters()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    /**
     * Returns an Observable, so each list the service emits is converted separately.
     */
    override fun getSectionsByLabel(label: String): Observable<List<Section>> {
        return ixdaDorRemoteService.getSectionsByLabel(label)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(SectionConverter::pojoListToDomainList)
    }

}
