package pl.draribex.foapp.domain.interactor.ixdador.product.live

import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetProgrammesForOttLiveUseCase(
    private val repo: IxdaDorItemRepo
)
