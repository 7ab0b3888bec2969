package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Creates GetApiInfoUseCase over IxdaDorRepo; the ParametersHolder argument exists only to match
 * Koin's definition signature.
 */
object GetApiInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetApiInfoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetApiInfoUseCase = GetApiInfoUseCase(scope.get<IxdaDorRepo>())
}
