/*
 * Builds the visible main menu as a stream. combineLatest joins the repo's menu items with sign-in
 * state, connectivity, the current profile and the new-notification count. It reruns the lambda
 * whenever any of them emits, but only once each has emitted at least once. Each run adds embedded
 * items that the repo derives from that state, drops duplicates and items not allowed in the
 * current login, network or platform state, and orders the rest by orderNumber.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import io.reactivex.Observable

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.StyleRepo

class TrackMainMenuUseCase(
    private val mainMenuRepo: MainMenuRepo,
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val trackNotificationCountUseCase: TrackNotificationCountUseCase,
    private val trackCurrentProfileUseCase: TrackCurrentProfileUseCase,
    private val styleRepo: StyleRepo,
    private val deviceInfoRepo: AndroidDeviceInfoRepo,
    private val logger: DevLogger
) {

    operator fun invoke(): Observable<List<MenuItem>> {

        return Observable.combineLatest(
            mainMenuRepo.getMainMenu(),
            trackSignInStatusUseCase(),
            trackNetworkStateUseCase(),
            trackCurrentProfileUseCase(),
            trackNotificationCountUseCase(),
            { allItems, isLoggedIn, isOnline, profile, newNotificationCount ->
                logger.i(
                    TAG,
                    " menu ${allItems.size} isLoggedIn=$isLoggedIn; isOnline=$isOnline"
                )
                // Repo items come first, so when an embedded item shares an id with one of them,
                // distinctBy below keeps the repo item.
                val allMenuItems =
                    allItems + mainMenuRepo.getMainMenuEmbeddedItem(
                        isLoggedIn,
                        newNotificationCount,
                        profile.isKid,
                        styleRepo.isForcedKidMode()
                    )

                logger.d(TAG, "allMenuItems before filtering: $allMenuItems")

                // Each pair of filters splits on one flag. When isLoggedIn is false, items with
                // isLoginRequired are dropped and isLogoutRequired items stay; when it is true,
                // the reverse holds, and isOnline works the same way. The last sort is stable, so
                // items with equal orderNumber keep their id order.
                allMenuItems.asSequence()
                    .distinctBy { it.id }
                    .filter(MenuItem::isEnabled)
                    .filter { isLoggedIn || !it.isLoginRequired }
                    .filter { !isLoggedIn || !it.isLogoutRequired }
                    .filter { isOnline || !it.isOnlineModeRequired }
                    .filter { !isOnline || !it.isOfflineModeRequired }
                    .filterNot { deviceInfoRepo.getPlatformName() in it.excludedFromPlatforms }
                    // for the same id, remote items come before native ones
                    .sortedWith(compareBy(MenuItem::id, { !it.isRemoteItem }))
                    .sortedWith(compareBy(MenuItem::orderNumber))
                    .toList()
                    .also { logger.d(TAG, "menuItems: $it") }
            }
    )

    }

    companion object {
        private const val TAG = "TrackMainMenuUseCase"
    }
}
