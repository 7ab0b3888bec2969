package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingExternalTokenMethodUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds LoginUserUsingExternalTokenMethodUseCase from IxdaDorRepo; the token is not taken from
 * the parameters holder, which this factory ignores.
 */
object LoginUserUsingExternalTokenMethodUseCaseFactory : Function2<Scope, ParametersHolder, LoginUserUsingExternalTokenMethodUseCase> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): LoginUserUsingExternalTokenMethodUseCase {
        return LoginUserUsingExternalTokenMethodUseCase(
            repo = scope.get<IxdaDorRepo>()
        )
    }
}
