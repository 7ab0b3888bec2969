/*
 * Creates GetSearchMoviesAndSeriesResultUseCase, with a (Scope, ParametersHolder) signature that
 * matches what Koin passes to a definition, and takes both arguments from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchMoviesAndSeriesResultUseCase

val GetSearchMoviesAndSeriesResultUseCaseFactory =
    { scope: Scope, params: ParametersHolder ->
        GetSearchMoviesAndSeriesResultUseCase(
            scope.get(),
            scope.get()
        )
    }
