package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Builds GetIxdaDorItemByIdUseCase from the scope's IxdaDorItemRepo; the item id is not read
 * from the parameters holder here.
 */
object GetIxdaDorItemByIdUseCaseFactory : Function2<Scope, ParametersHolder, GetIxdaDorItemByIdUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetIxdaDorItemByIdUseCase {
        return GetIxdaDorItemByIdUseCase(repo = scope.get<IxdaDorItemRepo>())
    }
}
