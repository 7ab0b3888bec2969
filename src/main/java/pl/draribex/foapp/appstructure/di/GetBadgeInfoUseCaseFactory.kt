package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeInfoUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds GetBadgeInfoUseCase from IxdaDorRepo; resolution fails if no IxdaDorRepo is
 * registered in the scope.
 */
object GetBadgeInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetBadgeInfoUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetBadgeInfoUseCase {
        return GetBadgeInfoUseCase(
            repo = scope.get<IxdaDorRepo>()
        )
    }
}
