/*
 * Koin definition that constructs TrackProfileListUseCase around the ProfileRepo resolved from the
 * current scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo

/**
 * Resolution parameters are not read.
 */
val TrackProfileListUseCaseFactory: Scope.(ParametersHolder) -> TrackProfileListUseCase = {
    TrackProfileListUseCase(get<ProfileRepo>())
}
