/*
 * Koin definition that builds TrackNotificationsUseCase from a fixed flag and two repositories
 * resolved from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationsUseCase
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

/**
 * The first argument is always false here, and nothing in ParametersHolder can change it.
 */
val TrackNotificationsUseCaseFactory: Scope.(ParametersHolder) -> TrackNotificationsUseCase = {
    TrackNotificationsUseCase(false, get<NotificationRepo>(), get<SystemNotificationRepo>())
}
