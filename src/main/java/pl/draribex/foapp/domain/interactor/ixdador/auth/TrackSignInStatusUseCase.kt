/*
 * Exposes the repository's hasToken stream of Booleans, which the bookmark use cases read as the
 * sign-in status.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Observable
import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackSignInStatusUseCase @Inject constructor(
  private val repo: IxdaDorRepo
) {

  operator fun invoke(): Observable<Boolean> = repo.hasToken()

}
