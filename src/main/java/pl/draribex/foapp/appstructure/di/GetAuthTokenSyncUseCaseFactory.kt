/*
 * Koin definition lambda that ignores its parameters and builds GetAuthTokenSyncUseCase from one
 * scope-resolved dependency.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase

val GetAuthTokenSyncUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
GetAuthTokenSyncUseCase(scope.get()) 
}
