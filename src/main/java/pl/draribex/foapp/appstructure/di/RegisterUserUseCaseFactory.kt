package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.RegisterUserUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition building RegisterUserUseCase over the scope's IxdaDorRepo; caller parameters
 * are not used.
 */
object RegisterUserUseCaseFactory : Function2<Scope, ParametersHolder, RegisterUserUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterUserUseCase {
        return RegisterUserUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
