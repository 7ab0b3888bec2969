package pl.draribex.foapp.domain.interactor.device

import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

/**
 * Holds the connectivity repo only; declares no operations.
 */
class GetNetworkStateUseCase(
    val networkRepo: NetworkConnectivityRepo,
)
