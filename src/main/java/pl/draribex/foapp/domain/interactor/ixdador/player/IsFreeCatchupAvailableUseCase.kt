package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Has no members, so only the repo and logger dependencies are fixed here.
 */
class IsFreeCatchupAvailableUseCase(private val repo: IxdaDorRepo, private val logger: DevLogger){ }
