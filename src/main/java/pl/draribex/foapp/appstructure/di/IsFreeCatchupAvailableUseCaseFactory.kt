package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.player.IsFreeCatchupAvailableUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Needs both IxdaDorRepo and DevLogger bound; a missing binding for either makes Koin throw when
 * this use case is resolved.
 */
object IsFreeCatchupAvailableUseCaseFactory : Function2<Scope, ParametersHolder, IsFreeCatchupAvailableUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsFreeCatchupAvailableUseCase =
        IsFreeCatchupAvailableUseCase(scope.get<IxdaDorRepo>(), scope.get<DevLogger>())
}
