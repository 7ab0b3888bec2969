/*
 * Runs the app's startup work for the first sign-in status the tracker emits. Either branch first
 * updates API info. A signed-in user then gets subscriber detail and categories refreshed, and
 * anyone else gets the main menu and categories. Each refresh is launched in the background
 * through doAsync, so its failures are logged instead of reaching the caller.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.StartAnalyticsUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.analytics.RefreshIpressoAnalyticsCredentialsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.UpdateCategoriesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class InitApplicationUseCase(val devLogger: DevLogger,
                             val repo: IxdaDorRepo,
                             val menuRepo: MainMenuRepo,
                             val paidProductRepo: PaidProductRepo,
                             val trackNetworkState: TrackNetworkStateUseCase,
                             val trackSignInStatus: TrackSignInStatusUseCase,
                             val updateSubscriberDetail: UpdateSubscriberDetailUseCase,
                             val refreshAnalyticsCredentials: RefreshIpressoAnalyticsCredentialsUseCase,
                             val startAnalytics: StartAnalyticsUseCase,
                             val updateCategoriesUseCase: UpdateCategoriesUseCase) {

    /**
     * Runs the startup work for the first sign-in status the tracker emits.
     */
    operator fun invoke(): Completable =
            trackSignInStatus().firstOrError().flatMapCompletable(::initApplication)

    // Picks the startup work depending on the sign-in status
    private fun initApplication(isLoggedIn: Boolean): Completable {
        devLogger.d(TAG, "Init application, isLoggedIn=$isLoggedIn")
        // Only this first status is used, so later sign-in changes do not rerun startup.
        return if (isLoggedIn) onSessionInit() else onSessionNotInit()
    }

    /**
     * andThen starts the refreshes only after updateApiInfo completes, and a failure there skips
     * them and reaches the caller. The merge is wrapped in doAsync again, so this completes as
     * soon as the work is launched.
     */
    private fun onSessionInit(): Completable =
            repo.updateApiInfo()
                    .andThen(
                            Completable.mergeArrayDelayError(
                                    updateSubscriberDetail.invoke().ignoreElement().doAsync(),
                                    updateCategoriesUseCase.categoryRepo.updateCategories().doAsync()
                            ).doAsync()
                    )

    /**
     * Each source goes through doAsync, so this merge completes once both refreshes are launched.
     */
    private fun onSessionNotInit(): Completable =
            repo.updateApiInfo()
                    .andThen(
                            Completable.mergeArrayDelayError(
                                    menuRepo.updateMainMenu().doAsync(),
                                    updateCategoriesUseCase.categoryRepo.updateCategories().doAsync()
                            )
                    )

    /**
     * On each subscription, subscribes the receiver on the io scheduler and completes at once
     * without waiting for it. Errors from the receiver go to devLogger, not downstream.
     */
    fun Completable.doAsync(): Completable {
        return Completable.fromCallable {
            subscribeOn(Schedulers.io())
                    .subscribe({}, { devLogger.e(TAG, it) })
        }
    }

    private companion object {
        val TAG = "InitApplicationUseCase"
    }
}
