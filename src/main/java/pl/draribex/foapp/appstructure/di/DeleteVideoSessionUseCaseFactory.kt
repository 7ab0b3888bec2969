/*
 * Builds a DeleteVideoSessionUseCase for Koin from the PlaybackRepo that the calling scope
 * resolves.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Injection parameters are ignored, and resolution throws when no PlaybackRepo is defined.
 */
internal val DeleteVideoSessionUseCaseFactory: Function2<Scope, ParametersHolder, DeleteVideoSessionUseCase> =
    { scope, _ ->
        DeleteVideoSessionUseCase(scope.get<PlaybackRepo>())
    }
