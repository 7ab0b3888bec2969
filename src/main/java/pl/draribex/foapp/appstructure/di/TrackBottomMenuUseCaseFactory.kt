/*
 * Builds TrackBottomMenuUseCase from the menu repo, the sign-in and network tracking use cases,
 * device info and a logger, all resolved from the scope. Network state is requested by the
 * concrete TrackNetworkStateUseCase type rather than by an interface.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackBottomMenuUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo

/**
 * Parameters are ignored, and any missing definition throws.
 */
internal val TrackBottomMenuUseCaseFactory: Function2<Scope, ParametersHolder, TrackBottomMenuUseCase> =
    { scope, _ ->
        TrackBottomMenuUseCase(
            scope.get<MainMenuRepo>(),
            scope.get<TrackSignInStatusUseCase>(),
            scope.get<TrackNetworkStateUseCase>(),
            scope.get<AndroidDeviceInfoRepo>(),
            scope.get<DevLogger>(),
        )
    }
