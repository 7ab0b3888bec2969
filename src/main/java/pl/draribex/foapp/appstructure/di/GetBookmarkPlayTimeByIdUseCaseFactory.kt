/*
 * Builds GetBookmarkPlayTimeByIdUseCase from one dependency, which the scope resolves by the
 * constructor's parameter type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase

val GetBookmarkPlayTimeByIdUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    GetBookmarkPlayTimeByIdUseCase(
        scope.get()
    )
}
