package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Builds GetIxdaDorItemsByStartsWithUseCase from IxdaDorItemRepo; any prefix is supplied
 * later, since the parameters holder is not read here.
 */
object GetIxdaDorItemsByStartsWithUseCaseFactory : Function2<Scope, ParametersHolder, GetIxdaDorItemsByStartsWithUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetIxdaDorItemsByStartsWithUseCase {
        return GetIxdaDorItemsByStartsWithUseCase(
            repo = scope.get<IxdaDorItemRepo>()
        )
    }
}
