package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetRecommendationsUseCase(
    val repo: IxdaDorItemRepo
) {
    /**
     * Items recommended beside the item of the given id and type.
     */
    operator fun invoke(id: Int, type: IxdaDorItem.Type): Single<List<IxdaDorItem>> =
        repo.getRecommendationsByIdAndType(id, type)
}
