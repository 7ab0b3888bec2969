/*
 * Builds a CatalogScreenViewModel from dependencies found in a Koin scope, in the shape Koin uses
 * for a definition: a function that takes the scope and the call's parameters and returns the
 * instance. Each dependency is looked up by type with scope.get. Every listed type must be
 * registered where this scope can reach it, or creation fails when the view model is first
 * requested.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategorySortOrderUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetProgrammesByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetSectionItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionsByLabelAndCatalogIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel

/**
 * As an object with no fields, it gives Koin one shared function value instead of a new lambda
 * each time.
 */
object CatalogScreenViewModelDefinition : Function2<Scope, ParametersHolder, CatalogScreenViewModel> {
    /**
     * Arguments are positional, so their order must match the constructor. The gets run left to
     * right, and a failed lookup stops construction before the view model exists.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CatalogScreenViewModel = CatalogScreenViewModel(
        scope.get<Application>(),
        scope.get<GetSectionsByLabelAndCatalogIdUseCase>(),
        scope.get<TrackMainMenuUseCase>(),
        scope.get<GetSubCategoriesByLabelUseCase>(),
        scope.get<GetVodsByCategoryUseCase>(),
        scope.get<GetProgrammesByCategoryUseCase>(),
        scope.get<GetSectionItemsUseCase>(),
        scope.get<TrackBookmarksForContinueWatchingUseCase>(),
        scope.get<TrackFavoriteUseCase>(),
        scope.get<ReportShowAppViewUseCase>(),
        scope.get<GetCategorySortOrderUseCase>()
    )
}
