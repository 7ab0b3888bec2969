/*
 * Assembles a GetPlayerConfigUseCase from three scope lookups. DeleteVideoSessionUseCase is itself
 * resolved from the scope, so its own PlaybackRepo dependency must also be met.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Parameters are ignored, and any unresolved dependency throws before the constructor runs.
 */
internal val GetPlayerConfigUseCaseFactory: Function2<Scope, ParametersHolder, GetPlayerConfigUseCase> =
    { scope, _ ->
        GetPlayerConfigUseCase(
            scope.get<PlaybackRepo>(),
            scope.get<DeleteVideoSessionUseCase>(),
            scope.get<DevLogger>(),
        )
    }
