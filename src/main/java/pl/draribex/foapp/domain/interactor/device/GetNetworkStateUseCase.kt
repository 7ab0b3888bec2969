package pl.draribex.foapp.domain.interactor.device

import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

class GetNetworkStateUseCase(
    val networkRepo: NetworkConnectivityRepo,
) {
    /**
     * Whether the device can reach the internet now.
     */
    operator fun invoke(): Boolean = networkRepo.hasInternetConnectivity()
}
