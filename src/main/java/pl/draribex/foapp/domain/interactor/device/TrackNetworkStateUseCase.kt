/*
 * Exposes the repo's internet-connectivity stream as an Observable of Boolean, unchanged.
 */
package pl.draribex.foapp.domain.interactor.device

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

class TrackNetworkStateUseCase(
    val repo: NetworkConnectivityRepo,
) {
    operator fun invoke(): Observable<Boolean> = repo.trackInternetConnectivity()
}
