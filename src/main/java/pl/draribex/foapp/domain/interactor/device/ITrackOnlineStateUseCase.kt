/*
 * An empty interface with no members, implemented by TrackOnlineStateUseCaseMarket.
 */
package pl.draribex.foapp.domain.interactor.device

interface ITrackOnlineStateUseCase
