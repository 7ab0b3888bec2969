/*
 * Supplies Koin with a GetPlayListUseCase built over the scope's PlaybackRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

object GetPlayListUseCaseFactory : Function2<Scope, ParametersHolder, GetPlayListUseCase> {
    /**
     * Injection parameters are never read, so every resolution is wired identically.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPlayListUseCase = GetPlayListUseCase(scope.get<PlaybackRepo>())
}
