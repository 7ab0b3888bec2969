/*
 * Builds a GetSearchLivesResultUseCase that combines the scope's SearchRepo with
 * TrackIsKidsModeUseCase. The parameters holder is not read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLivesResultUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

object GetSearchLivesResultUseCaseFactory : Function2<Scope, ParametersHolder, GetSearchLivesResultUseCase> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): GetSearchLivesResultUseCase {
        // Dependencies resolve in argument order. If TrackIsKidsModeUseCase comes from
        // TrackIsKidsModeUseCaseFactory, then ProfileRepo and StyleRepo must be registered too.
        return GetSearchLivesResultUseCase(
            repo = scope.get<SearchRepo>(),
            trackIsKidsModeUseCase = scope.get<TrackIsKidsModeUseCase>()
        )
    }
}
