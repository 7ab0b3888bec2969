/*
 * Supplies a PingVideoSessionUseCase built on the PlaybackRepo resolved from the scope, the same
 * repo type that DeleteVideoSessionUseCaseFactory uses.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Parameters are ignored, and a missing PlaybackRepo definition throws.
 */
internal val PingVideoSessionUseCaseFactory: Function2<Scope, ParametersHolder, PingVideoSessionUseCase> =
    { scope, _ ->
        PingVideoSessionUseCase(scope.get<PlaybackRepo>())
    }
