package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.gemiusstream.SetProductForGemiusStreamUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Resolves AnalyticsRepo from this scope.
 */
val SetProductForGemiusStreamUseCaseFactory: Scope.(ParametersHolder) -> SetProductForGemiusStreamUseCase = {
    SetProductForGemiusStreamUseCase(get<AnalyticsRepo>())
}
