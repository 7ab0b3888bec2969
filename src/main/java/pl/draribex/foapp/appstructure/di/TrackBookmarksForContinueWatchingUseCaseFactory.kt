/*
 * Builds TrackBookmarksForContinueWatchingUseCase, looking up each of its two arguments in the
 * scope by the type its constructor position declares.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase

val TrackBookmarksForContinueWatchingUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    TrackBookmarksForContinueWatchingUseCase(
        scope.get(),
        scope.get()
    )
}
