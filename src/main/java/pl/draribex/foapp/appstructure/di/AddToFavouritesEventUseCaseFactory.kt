/*
 * Koin definition that builds the add-to-favourites event use case around the scope's
 * AnalyticsRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * The ParametersHolder argument is never read.
 */
val AddToFavouritesEventUseCaseFactory: Scope.(ParametersHolder) -> AddToFavouritesEventUseCase = {
    AddToFavouritesEventUseCase(get<AnalyticsRepo>())
}
