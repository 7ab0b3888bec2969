/*
 * Builds TrackOnlineStateUseCaseMarket from two dependencies via scope.get(), each type inferred
 * from its constructor parameter.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.device.TrackOnlineStateUseCaseMarket

val TrackOnlineStateUseCaseMarketFactory = { scope: Scope, _: ParametersHolder -> 
TrackOnlineStateUseCaseMarket(scope.get(), scope.get()) 
}
