/*
 * Takes a launcher flag and both the app's and the system's notification repos, and declares no
 * methods.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

class TrackNotificationsUseCase(
    isLauncher: Boolean,
    private val notificationsRepo: NotificationRepo,
    private val systemNotificationRepo: SystemNotificationRepo,
)
