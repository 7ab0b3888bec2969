/*
 * Implements ITrackOnlineStateUseCase with no body, taking both network use cases.
 */
package pl.draribex.foapp.domain.interactor.device

class TrackOnlineStateUseCaseMarket(
    trackNetworkStateUseCase: TrackNetworkStateUseCase,
    getNetworkStateUseCase: GetNetworkStateUseCase,
) : ITrackOnlineStateUseCase
