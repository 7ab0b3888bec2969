/*
 * Returns the repository's auth token directly, with no stream wrapping or null handling here.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetAuthTokenSyncUseCase @Inject constructor(private val repo: IxdaDorRepo) {

  operator fun invoke() =
    repo.getAuthToken()

}
