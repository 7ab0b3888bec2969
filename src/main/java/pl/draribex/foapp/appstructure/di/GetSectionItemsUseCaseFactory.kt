package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetSectionItemsUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Koin factory for GetSectionItemsUseCase; IxdaDorItemRepo is resolved unqualified from the
 * given scope, and parameters are ignored.
 */
@Suppress("ClassName")
internal object GetSectionItemsUseCaseFactory : Function2<Scope, ParametersHolder, GetSectionItemsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSectionItemsUseCase =
        GetSectionItemsUseCase(scope.get(IxdaDorItemRepo::class, null, null))
}
