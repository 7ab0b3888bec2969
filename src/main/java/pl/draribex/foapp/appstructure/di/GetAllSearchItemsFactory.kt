/*
 * Builds GetAllSearchItemsUseCase for Koin from SearchRepo and TrackIsKidsModeUseCase, the same
 * pair that GetSearchDocumentFactory resolves.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetAllSearchItemsUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

object GetAllSearchItemsFactory : Function2<Scope, ParametersHolder, GetAllSearchItemsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetAllSearchItemsUseCase {
        // TrackIsKidsModeUseCase is itself resolved from the scope, so its own definition must be
        // registered. params is never read.
        return GetAllSearchItemsUseCase(
            scope.get(SearchRepo::class),
            scope.get(TrackIsKidsModeUseCase::class)
        )
    }
}
