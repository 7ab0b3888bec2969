/*
 * Creates GetBookmarkPercentageWatchedUseCase with two scope lookups, and Koin throws if either
 * parameter type has no definition the scope can resolve.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase

val GetBookmarkPercentageWatchedUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    GetBookmarkPercentageWatchedUseCase(scope.get(), scope.get())
}
