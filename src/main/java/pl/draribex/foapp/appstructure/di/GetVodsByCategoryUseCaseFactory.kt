package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Koin factory for GetVodsByCategoryUseCase; IxdaDorItemRepo is resolved without qualifier from
 * the scope, and parameters are ignored.
 */
@Suppress("ClassName")
internal object GetVodsByCategoryUseCaseFactory : Function2<Scope, ParametersHolder, GetVodsByCategoryUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetVodsByCategoryUseCase =
        GetVodsByCategoryUseCase(scope.get(IxdaDorItemRepo::class, null, null))
}
