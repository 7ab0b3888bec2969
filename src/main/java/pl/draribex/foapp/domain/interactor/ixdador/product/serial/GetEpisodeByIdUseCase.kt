package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Holds the item repo.
 */
class GetEpisodeByIdUseCase(
    val repo: IxdaDorItemRepo
) {
    /**
     * The episode of the given id.
     */
    operator fun invoke(id: Int): Single<Episode> =
        repo.getProduct(id, IxdaDorItem.Type.EPISODE).map { it as Episode }
}
