package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeTimesUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds GetBadgeTimesUseCase from IxdaDorRepo; resolution fails if no IxdaDorRepo is
 * registered in the scope.
 */
object GetBadgeTimesUseCaseFactory : Function2<Scope, ParametersHolder, GetBadgeTimesUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetBadgeTimesUseCase {
        return GetBadgeTimesUseCase(
            repo = scope.get<IxdaDorRepo>()
        )
    }
}
