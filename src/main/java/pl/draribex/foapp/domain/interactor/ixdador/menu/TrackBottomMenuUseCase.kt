/*
 * Declares a class with no body that keeps the main menu repo, device info repo and logger as
 * properties, while the sign-in and network tracking use cases are plain constructor parameters
 * and are not stored.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo

class TrackBottomMenuUseCase(
    private val mainMenuRepo: MainMenuRepo,
    trackSignInStatusUseCase: TrackSignInStatusUseCase,
    trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val deviceInfoRepo: AndroidDeviceInfoRepo,
    private val logger: DevLogger
)
