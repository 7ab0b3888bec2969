package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.ChangePasswordUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition building ChangePasswordUseCase over the scope's IxdaDorRepo; caller parameters
 * are not used.
 */
object ChangePasswordUseCaseFactory : Function2<Scope, ParametersHolder, ChangePasswordUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordUseCase {
        return ChangePasswordUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
