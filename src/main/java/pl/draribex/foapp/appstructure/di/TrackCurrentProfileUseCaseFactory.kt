/*
 * Koin definition that builds TrackCurrentProfileUseCase from the ProfileRepo resolved in the
 * current scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo

/**
 * The same ProfileRepo type also feeds TrackProfileListUseCaseFactory.
 */
val TrackCurrentProfileUseCaseFactory: Scope.(ParametersHolder) -> TrackCurrentProfileUseCase = {
    TrackCurrentProfileUseCase(get<ProfileRepo>())
}
