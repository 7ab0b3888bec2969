package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetGenderUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition building SetGenderUseCase over the scope's IxdaDorRepo; caller parameters are
 * not used.
 */
object SetGenderUseCaseFactory : Function2<Scope, ParametersHolder, SetGenderUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SetGenderUseCase {
        return SetGenderUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
