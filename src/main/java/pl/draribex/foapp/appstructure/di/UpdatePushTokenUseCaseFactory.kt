/*
 * Koin definition that wraps the scope's AnalyticsRepo in a new UpdatePushTokenUseCase.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * get throws if AnalyticsRepo is not registered.
 */
val UpdatePushTokenUseCaseFactory: Scope.(ParametersHolder) -> UpdatePushTokenUseCase = {
    UpdatePushTokenUseCase(get<AnalyticsRepo>())
}
