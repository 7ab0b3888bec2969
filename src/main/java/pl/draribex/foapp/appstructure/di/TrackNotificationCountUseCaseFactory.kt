/*
 * Koin factory for TrackNotificationCountUseCase that resolves the unqualified NotificationRepo
 * and SystemNotificationRepo from the scope and ignores the parameters holder.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

@Suppress("ClassName")
internal object TrackNotificationCountUseCaseFactory : Function2<Scope, ParametersHolder, TrackNotificationCountUseCase> {
    /**
     * The leading flag is hard-coded to false, so every instance built here gets the same value
     * whatever parameters are passed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackNotificationCountUseCase =
        TrackNotificationCountUseCase(
            false,
            scope.get(NotificationRepo::class, null, null),
            scope.get(SystemNotificationRepo::class, null, null)
        )
}
