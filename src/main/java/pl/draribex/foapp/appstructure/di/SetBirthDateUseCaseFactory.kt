package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetBirthDateUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition building SetBirthDateUseCase over the scope's IxdaDorRepo; caller parameters
 * are not used.
 */
object SetBirthDateUseCaseFactory : Function2<Scope, ParametersHolder, SetBirthDateUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SetBirthDateUseCase {
        return SetBirthDateUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
