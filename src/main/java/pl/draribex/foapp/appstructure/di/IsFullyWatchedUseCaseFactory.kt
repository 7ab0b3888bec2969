/*
 * Builds IsFullyWatchedUseCase, filling both constructor arguments by type from the Koin scope
 * given to the lambda.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase

val IsFullyWatchedUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    IsFullyWatchedUseCase(scope.get(), scope.get())
}
