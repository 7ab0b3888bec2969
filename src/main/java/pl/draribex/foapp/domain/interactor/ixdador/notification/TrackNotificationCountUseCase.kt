package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

/**
 * Holds the launcher flag and both notification repos.
 */
class TrackNotificationCountUseCase(
    val isLauncher: Boolean,
    private val notificationRepo: NotificationRepo,
    private val systemNotificationRepo: SystemNotificationRepo,
) {
    /**
     * Emits the count of notifications, again on each change: the system's when the app runs as
     * the launcher, its own otherwise.
     */
    operator fun invoke(): Observable<Int> =
        if (isLauncher) systemNotificationRepo.trackNotificationCount()
        else notificationRepo.trackNotificationCount()
}
