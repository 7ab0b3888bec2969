/*
 * Loads one product by its id alone, through two chained repo lookups.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetIxdaDorItemByIdUseCase(
    private val repo: IxdaDorItemRepo
) {
    operator fun invoke(id: Int): Single<IxdaDorItem> {
        // getItemById supplies the type for getProduct; if that first lookup errors, the error
        // passes through and getProduct is never called.
        return repo.getItemById(id)
            .flatMap { repo.getProduct(id, it.type) }
    }
}
