package pl.draribex.foapp.domain.interactor.ixdador.notification

import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

/**
 * Holds the launcher flag and both notification repos; no behaviour is defined here.
 */
class TrackNotificationCountUseCase(
    val isLauncher: Boolean,
    private val notificationRepo: NotificationRepo,
    private val systemNotificationRepo: SystemNotificationRepo,
)
