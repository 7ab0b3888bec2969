package pl.draribex.foapp.domain.interactor.ixdador

import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Wraps the repo for session keeping; exposes it publicly.
 */
class HttpSessionKeeperUseCase(val repo: IxdaDorRepo) {
    /**
     * The keeper that holds the HTTP session alive while started.
     */
    operator fun invoke(): HttpSessionKeeper = repo.getHttpSessionKeeper()
}
