package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Its only dependency is IxdaDorRepo, and it keeps no other state.
 */
class GetBadgeInfoUseCase(
    private val repo: IxdaDorRepo
)
