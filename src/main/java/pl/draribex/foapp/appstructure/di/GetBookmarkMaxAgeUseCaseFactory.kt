/*
 * Supplies Koin with a way to build GetBookmarkMaxAgeUseCase, pulling both constructor arguments
 * from the given scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase

val GetBookmarkMaxAgeUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    GetBookmarkMaxAgeUseCase(scope.get(), scope.get())
}
