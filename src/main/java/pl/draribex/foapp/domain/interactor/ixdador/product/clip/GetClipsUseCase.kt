package pl.draribex.foapp.domain.interactor.ixdador.product.clip

import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetClipsUseCase(
    private val repo: IxdaDorItemRepo
)
