package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Resolves IxdaDorItemRepo and ignores injection parameters; an undefined repo makes the lookup
 * throw.
 */
internal val GetProgrammesForOttLiveUseCaseFactory: Function2<Scope, ParametersHolder, GetProgrammesForOttLiveUseCase> =
    { scope, _ ->
        GetProgrammesForOttLiveUseCase(scope.get<IxdaDorItemRepo>())
    }
