/*
 * Wires TrackMainMenuUseCase from MainMenuRepo, four other Track use cases, StyleRepo,
 * AndroidDeviceInfoRepo and DevLogger, all taken from one Koin scope. The parameters passed at
 * injection are not read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.StyleRepo

object TrackMainMenuUseCaseFactory : Function2<Scope, ParametersHolder, TrackMainMenuUseCase> {
    /**
     * Arguments are positional, so their order must keep matching the constructor. Resolving the
     * nested use cases also resolves their own dependencies, and any missing binding throws before
     * construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackMainMenuUseCase = TrackMainMenuUseCase(
        scope.get<MainMenuRepo>(),
        scope.get<TrackSignInStatusUseCase>(),
        scope.get<TrackNetworkStateUseCase>(),
        scope.get<TrackNotificationCountUseCase>(),
        scope.get<TrackCurrentProfileUseCase>(),
        scope.get<StyleRepo>(),
        scope.get<AndroidDeviceInfoRepo>(),
        scope.get<DevLogger>()
    )
}
