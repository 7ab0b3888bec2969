/*
 * Creates TrackNetworkStateUseCase for Koin, taking its one constructor argument from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase

val TrackNetworkStateUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
TrackNetworkStateUseCase(scope.get()) 
}
