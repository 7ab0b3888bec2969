/*
 * Builds GetSearchDocumentUseCase for Koin from the scope's SearchRepo and TrackIsKidsModeUseCase,
 * in the same way as GetAllSearchItemsFactory.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchDocumentUseCase
import pl.draribex.foapp.domain.repo.SearchRepo

object GetSearchDocumentFactory : Function2<Scope, ParametersHolder, GetSearchDocumentUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSearchDocumentUseCase {
        // Arguments are evaluated left to right, so a missing SearchRepo fails before
        // TrackIsKidsModeUseCase is looked up. params is never read.
        return GetSearchDocumentUseCase(
            scope.get(SearchRepo::class),
            scope.get(TrackIsKidsModeUseCase::class)
        )
    }
}
