/*
 * Gives Koin a way to build SearchViewModel from two search use cases and the screen-view
 * reporter, all looked up by type in the scope.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetAllSearchItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchDocumentUseCase
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel

object SearchViewModelDefinition : Function2<Scope, ParametersHolder, SearchViewModel> {
    /**
     * Unlike the other screen definitions here, no Application is resolved, because this
     * constructor is called with use cases only.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SearchViewModel =
        SearchViewModel(
            scope.get<GetAllSearchItemsUseCase>(),
            scope.get<GetSearchDocumentUseCase>(),
            scope.get<ReportShowAppViewUseCase>()
        )
}
