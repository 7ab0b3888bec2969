package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetRecommendationsUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Parameters are ignored; IxdaDorItemRepo is the only dependency, and resolution throws if it is
 * not defined.
 */
internal val GetRecommendationsUseCaseFactory: Function2<Scope, ParametersHolder, GetRecommendationsUseCase> =
    { scope, _ ->
        GetRecommendationsUseCase(
            scope.get<IxdaDorItemRepo>()
        )
    }
