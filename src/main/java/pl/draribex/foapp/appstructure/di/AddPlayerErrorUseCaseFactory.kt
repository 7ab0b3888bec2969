/*
 * Builds an AddPlayerErrorUseCase for Koin, resolving its one constructor argument from the
 * calling scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase

val AddPlayerErrorUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
AddPlayerErrorUseCase(
scope.get()
) 
}
