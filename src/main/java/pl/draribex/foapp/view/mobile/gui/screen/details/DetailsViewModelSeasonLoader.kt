/*
 * Maps a selected season id to a Single holding everything needed to show that season of a serial.
 * It fetches clips, the serial's recommendations, the serial's seasons and the chosen season's
 * episodes through the view model's use-case repositories. The three results are zipped into a
 * Triple of clip UI list, recommendation UI list and an optional season row.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

import pl.draribex.foapp.domain.interactor.ixdador.product.GetRecommendationsUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi

class DetailsViewModelSeasonLoader(
    @JvmField val clipsId: Int?,
    @JvmField val serialId: Int,
    @JvmField val viewModel: DetailsViewModel
) : Function<Int, Single<Triple<List<ClipUi>, List<GenericMediaItemUi>, SeasonRowUi?>>> {
    override fun apply(selectedSeasonId: Int): Single<Triple<List<ClipUi>, List<GenericMediaItemUi>, SeasonRowUi?>> {
        // a set clipsId wins; the season id -123 loads the clips of the serial itself
        val targetClipsId = clipsId ?: if (selectedSeasonId == -123) serialId else selectedSeasonId
        val clips = viewModel.getClips.repo.getClips(targetClipsId)
        val companion = ClipUi.Companion
        val clipsUi = clips.map(ClipOrAnonymousMapper(companion))
        val getRecommendations: GetRecommendationsUseCase = viewModel.getRecommendations
        val type = IxdaDorItem.Type.SERIAL
        val recommendations = getRecommendations.repo.getRecommendationsByIdAndType(serialId, type)
        val recommendationsUi = recommendations.map { GenericMediaItemUi.from(it, null) }
        // Episodes are requested with the raw selected id, even when it is -123 and the clips
        // above use serialId instead.
        val seasonEpisodes = viewModel.getSeasonEpisodes.repo.getSeasonEpisodesById(serialId, selectedSeasonId)
        // Single.zip subscribes to all three sources and fails as soon as any of them fails; the
        // season branch zips seasons with episodes, maps the result through SeasonEpisodeCopier
        // and flatMaps it through SeasonRowLoader, both keyed by the selected season.
        return Single.zip(clipsUi, recommendationsUi,
            Single.zip(viewModel.getSerialSeasons.repo.getSerialSeasonsById(serialId), seasonEpisodes,
                SeasonsWithEpisodes)
                .map(SeasonEpisodeCopier(selectedSeasonId))
                .flatMap(SeasonRowLoader(selectedSeasonId, serialId, viewModel)),
            Function3 { clipsList, recommendationsList, seasonRow -> Triple(clipsList, recommendationsList, seasonRow) })
    }
}
