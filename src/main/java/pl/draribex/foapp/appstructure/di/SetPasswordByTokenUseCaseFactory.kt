package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetPasswordByTokenUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition building SetPasswordByTokenUseCase over IxdaDorRepo; the token comes at call
 * time, not through params.
 */
object SetPasswordByTokenUseCaseFactory : Function2<Scope, ParametersHolder, SetPasswordByTokenUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SetPasswordByTokenUseCase {
        return SetPasswordByTokenUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
