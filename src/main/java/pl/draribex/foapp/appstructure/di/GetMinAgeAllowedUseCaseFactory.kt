package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.GetMinAgeAllowedUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition building GetMinAgeAllowedUseCase over the scope's IxdaDorRepo; caller
 * parameters are never read here.
 */
object GetMinAgeAllowedUseCaseFactory : Function2<Scope, ParametersHolder, GetMinAgeAllowedUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetMinAgeAllowedUseCase {
        return GetMinAgeAllowedUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
