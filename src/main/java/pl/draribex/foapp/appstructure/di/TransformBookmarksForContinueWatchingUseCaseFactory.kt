/*
 * Builds TransformBookmarksForContinueWatchingUseCase from three scope lookups, so a new
 * constructor parameter needs one more scope.get(), and each lookup resolves by the type at its
 * own position.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TransformBookmarksForContinueWatchingUseCase

val TransformBookmarksForContinueWatchingUseCaseFactory =
    { scope: Scope, params: ParametersHolder ->
        TransformBookmarksForContinueWatchingUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
