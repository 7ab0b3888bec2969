package pl.draribex.foapp.domain.interactor.ixdador

import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Holds the repo used to resolve deeplinks; exposes it publicly.
 */
class DeeplinkParser(val repo: IxdaDorRepo) {
    /**
     * A string that maps to no deeplink gives Deeplink.Unknown holding that string.
     */
    fun deeplinkFromString(uri: String): Deeplink = repo.deeplinkFromString(uri) ?: Deeplink.Unknown(uri)
}
