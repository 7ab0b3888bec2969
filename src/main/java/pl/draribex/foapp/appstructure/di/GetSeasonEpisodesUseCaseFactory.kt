package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Parameters are ignored; the single dependency is IxdaDorItemRepo, and resolution throws
 * without its definition.
 */
internal val GetSeasonEpisodesUseCaseFactory: Function2<Scope, ParametersHolder, GetSeasonEpisodesUseCase> =
    { scope, _ ->
        GetSeasonEpisodesUseCase(scope.get<IxdaDorItemRepo>())
    }
