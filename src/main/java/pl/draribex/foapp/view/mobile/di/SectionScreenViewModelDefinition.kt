/*
 * Produces SectionScreenViewModel for Koin from the scope's registrations: a section lookup by
 * label, the alphabet and starts-with queries for VOD listings, continue-watching and favourite
 * tracking, and screen-view reporting.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel

/**
 * Kept as an object so Koin receives one shared function value rather than a new lambda for each
 * registration.
 */
object SectionScreenViewModelDefinition : Function2<Scope, ParametersHolder, SectionScreenViewModel> {
    /**
     * Reordering these gets only changes the order in which they are resolved, but their positions
     * must still line up with the constructor parameters.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SectionScreenViewModel = SectionScreenViewModel(
        scope.get<Application>(),
        scope.get<GetSectionByLabelUseCase>(),
        scope.get<GetAlphabetForVodsUseCase>(),
        scope.get<GetIxdaDorItemsByStartsWithUseCase>(),
        scope.get<TrackBookmarksForContinueWatchingUseCase>(),
        scope.get<TrackFavoriteUseCase>(),
        scope.get<ReportShowAppViewUseCase>()
    )
}
