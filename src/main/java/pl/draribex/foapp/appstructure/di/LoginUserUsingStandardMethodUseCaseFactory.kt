package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds LoginUserUsingStandardMethodUseCase from IxdaDorRepo; no credentials pass through here,
 * because the parameters holder is unused.
 */
object LoginUserUsingStandardMethodUseCaseFactory : Function2<Scope, ParametersHolder, LoginUserUsingStandardMethodUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LoginUserUsingStandardMethodUseCase {
        return LoginUserUsingStandardMethodUseCase(
            repo = scope.get<IxdaDorRepo>()
        )
    }
}
