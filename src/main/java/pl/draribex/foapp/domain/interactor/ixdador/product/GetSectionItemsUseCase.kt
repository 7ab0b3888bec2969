package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetSectionItemsUseCase(
    private val repo: IxdaDorItemRepo
)
