/*
 * Koin definition that builds VerifyRegistrationCodeUseCase on top of another use case,
 * LoginUserUsingStandardMethodUseCase, instead of a repository. Caller parameters are not used.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.VerifyRegistrationCodeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase

object VerifyRegistrationCodeUseCaseFactory : Function2<Scope, ParametersHolder, VerifyRegistrationCodeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): VerifyRegistrationCodeUseCase {
        // LoginUserUsingStandardMethodUseCase must itself be registered, so its own definition
        // runs first and any failure there surfaces here.
        return VerifyRegistrationCodeUseCase(scope.get<LoginUserUsingStandardMethodUseCase>(clazz = LoginUserUsingStandardMethodUseCase::class, qualifier = null, parameters = null)
        )
    }
}
