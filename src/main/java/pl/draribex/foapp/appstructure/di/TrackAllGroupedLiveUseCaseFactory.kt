/*
 * Wires TrackAllGroupedLiveUseCase to two repos, two use cases and a logger, all taken from the
 * requesting scope. Online state is looked up by its ITrackOnlineStateUseCase interface, so the
 * graph must bind an implementation to that type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllGroupedLiveUseCase
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Parameters are ignored, and the first unresolved type throws.
 */
internal val TrackAllGroupedLiveUseCaseFactory: Function2<Scope, ParametersHolder, TrackAllGroupedLiveUseCase> =
    { scope, _ ->
        TrackAllGroupedLiveUseCase(
            scope.get<IxdaDorItemRepo>(),
            scope.get<DvbRepo>(),
            scope.get<TrackIsKidsModeUseCase>(),
            scope.get<ITrackOnlineStateUseCase>(),
            scope.get<DevLogger>(),
        )
    }
