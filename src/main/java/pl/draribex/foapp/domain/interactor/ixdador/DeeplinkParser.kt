package pl.draribex.foapp.domain.interactor.ixdador

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Holds the repo used to resolve deeplinks; exposes it publicly.
 */
class DeeplinkParser(val repo: IxdaDorRepo)
