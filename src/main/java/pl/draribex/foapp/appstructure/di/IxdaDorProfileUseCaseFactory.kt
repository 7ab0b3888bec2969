package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.DeleteProfileUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Explicit type arguments fix the order: IxdaDorRepo first, then ProfileRepo, matching the
 * constructor.
 */
val IxdaDorProfileUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
DeleteProfileUseCase(
scope.get<IxdaDorRepo>(), scope.get<ProfileRepo>()
) 
}
