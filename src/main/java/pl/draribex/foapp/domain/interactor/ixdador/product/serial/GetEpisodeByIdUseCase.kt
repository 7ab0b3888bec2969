package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Holds the item repo and declares no members.
 */
class GetEpisodeByIdUseCase(
    private val repo: IxdaDorItemRepo
) {

}
