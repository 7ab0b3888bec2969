package pl.draribex.foapp.domain.interactor.ixdador

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Wraps the repo for session keeping; exposes it publicly.
 */
class HttpSessionKeeperUseCase(val repo: IxdaDorRepo)
