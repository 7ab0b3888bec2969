/*
 * Builds GetPlaybackPreviewUseCase from two scope-resolved dependencies.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase

/**
 * Each get() takes its type from the matching constructor parameter.
 */
val GetPlaybackPreviewUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
GetPlaybackPreviewUseCase(
scope.get(), scope.get()
) 
}
