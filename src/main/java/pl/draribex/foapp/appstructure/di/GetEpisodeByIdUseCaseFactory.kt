package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Parameters are ignored; the use case receives whatever IxdaDorItemRepo the scope resolves,
 * throwing when none exists.
 */
internal val GetEpisodeByIdUseCaseFactory: Function2<Scope, ParametersHolder, GetEpisodeByIdUseCase> =
    { scope, _ ->
        GetEpisodeByIdUseCase(scope.get<IxdaDorItemRepo>())
    }
