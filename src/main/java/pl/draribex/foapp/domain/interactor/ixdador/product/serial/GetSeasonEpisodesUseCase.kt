/*
 * Fetches the episodes of one season of a serial straight from the item repo, passing both ids
 * through unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetSeasonEpisodesUseCase(
    val repo: IxdaDorItemRepo
) {

    operator fun invoke(serialId: Int, seasonId: Int): Single<List<Episode>> {
        return repo.getSeasonEpisodesById(serialId, seasonId)
    }

}
