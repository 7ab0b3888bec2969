package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusPlayerSerializedUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Resolves AnalyticsRepo from this scope.
 */
val GetGemiusPlayerSerializedUseCaseFactory: Scope.(ParametersHolder) -> GetGemiusPlayerSerializedUseCase = {
    GetGemiusPlayerSerializedUseCase(get<AnalyticsRepo>())
}
