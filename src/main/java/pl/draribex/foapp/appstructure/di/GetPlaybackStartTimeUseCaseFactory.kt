/*
 * Builds GetPlaybackStartTimeUseCase, whose two scope lookups run in argument order and resolve by
 * each parameter's type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase

val GetPlaybackStartTimeUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    GetPlaybackStartTimeUseCase(
        scope.get(),
        scope.get()
    )
}
