/*
 * Builds a SeriesViewModel from two use cases taken from the Koin scope: one fetches the seasons
 * together with the current season's episodes, and the other fetches a single episode by id.
 * Caller parameters are ignored.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel

object SeriesViewModelFactory : (Scope, ParametersHolder) -> SeriesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SeriesViewModel {
        return SeriesViewModel(
            getSeasonsAndCurrentSeasonEpisodesUseCase = scope.get<GetSeasonsAndCurrentSeasonEpisodesUseCase>(),
            getEpisodeByIdUseCase = scope.get<GetEpisodeByIdUseCase>()
        )
    }
}
