/*
 * Fetches one product from the item repo by its id and type in one call, adding nothing to the
 * repo's Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetIxdaDorItemByIdAndTypeUseCase(
    private val repo: IxdaDorItemRepo
) {
    operator fun invoke(id: Int, type: IxdaDorItem.Type): Single<IxdaDorItem> {
        return repo.getProduct(id, type)
    }
}
