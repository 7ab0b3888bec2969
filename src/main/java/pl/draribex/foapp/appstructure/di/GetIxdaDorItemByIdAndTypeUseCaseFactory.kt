package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Resolves IxdaDorItemRepo from the scope and ignores any injection parameters; lookup throws if
 * the repo is not defined.
 */
internal val GetIxdaDorItemByIdAndTypeUseCaseFactory: Function2<Scope, ParametersHolder, GetIxdaDorItemByIdAndTypeUseCase> =
    { scope, _ ->
        GetIxdaDorItemByIdAndTypeUseCase(scope.get<IxdaDorItemRepo>())
    }
