/*
 * Creates LogoutUserUseCase with its one dependency fetched from the Koin scope by parameter type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase

val LogoutUserUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    LogoutUserUseCase(scope.get())
}
