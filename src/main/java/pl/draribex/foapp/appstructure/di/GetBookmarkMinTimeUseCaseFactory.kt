/*
 * Builds GetBookmarkMinTimeUseCase from the scope, where each scope.get() takes its type from the
 * constructor parameter it fills.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase

val GetBookmarkMinTimeUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    GetBookmarkMinTimeUseCase(scope.get(), scope.get())
}
