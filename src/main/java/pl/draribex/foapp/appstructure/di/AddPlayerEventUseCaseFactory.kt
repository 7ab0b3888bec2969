/*
 * Koin definition that builds the use case for adding player events from two dependencies, both
 * resolved in the current scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Parameters passed in at resolve time are ignored.
 */
val AddPlayerEventUseCaseFactory: Scope.(ParametersHolder) -> AddPlayerEventUseCase = {
    AddPlayerEventUseCase(get<AnalyticsRepo>(), get<GetProgrammesForOttLiveUseCase>())
}
