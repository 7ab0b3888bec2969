/*
 * Loads a serial's seasons from the item repo as a Single, with no sorting or filtering here.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetSerialSeasonsUseCase(
    val repo: IxdaDorItemRepo
) {

    operator fun invoke(
        serialId: Int,
    ): Single<List<Season>> = repo.getSerialSeasonsById(serialId)

}
