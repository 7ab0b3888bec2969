package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.account.ForgetAccountUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Creates ForgetAccountUseCase over IxdaDorRepo; fails at resolution if no IxdaDorRepo is
 * bound in this scope.
 */
object ForgetAccountUseCaseFactory : Function2<Scope, ParametersHolder, ForgetAccountUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForgetAccountUseCase = ForgetAccountUseCase(scope.get<IxdaDorRepo>())
}
