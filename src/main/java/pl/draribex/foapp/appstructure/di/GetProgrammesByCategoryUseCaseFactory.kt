package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetProgrammesByCategoryUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Koin factory for GetProgrammesByCategoryUseCase; resolves the unqualified IxdaDorItemRepo from
 * the scope and never reads the parameters holder.
 */
@Suppress("ClassName")
internal object GetProgrammesByCategoryUseCaseFactory : Function2<Scope, ParametersHolder, GetProgrammesByCategoryUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetProgrammesByCategoryUseCase =
        GetProgrammesByCategoryUseCase(scope.get(IxdaDorItemRepo::class, null, null))
}
