package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetCaptchaUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition building GetCaptchaUseCase over the scope's IxdaDorRepo; caller parameters are
 * not used.
 */
object GetCaptchaUseCaseFactory : Function2<Scope, ParametersHolder, GetCaptchaUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetCaptchaUseCase {
        return GetCaptchaUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
