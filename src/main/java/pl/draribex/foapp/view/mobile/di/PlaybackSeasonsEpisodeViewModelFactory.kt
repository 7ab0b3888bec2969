/*
 * Builds a PlaybackSeasonsEpisodeViewModel whose only dependency, the season-episodes use case,
 * comes from the Koin scope. Caller parameters are unused, so no season or series identifier is
 * supplied at construction.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel

object PlaybackSeasonsEpisodeViewModelFactory : (Scope, ParametersHolder) -> PlaybackSeasonsEpisodeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackSeasonsEpisodeViewModel {
        return PlaybackSeasonsEpisodeViewModel(
            getSeasonEpisodesUseCase = scope.get<GetSeasonEpisodesUseCase>()
        )
    }
}
