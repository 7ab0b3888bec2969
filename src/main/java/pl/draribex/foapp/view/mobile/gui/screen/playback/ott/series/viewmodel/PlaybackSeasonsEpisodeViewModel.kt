package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import androidx.databinding.ObservableArrayList

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem

class PlaybackSeasonsEpisodeViewModel(
        val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase
): BaseViewModel() {

    val closeEvent = SingleLiveEvent<Void>()

    val seasonsUiList = ObservableArrayList<SeasonTabItem>()

    val episodesUiList = ObservableArrayList<RenderableListItem>()

    /**
     * Keyed by season id; a LinkedHashMap keeps seasons in the order they were first cached, and a
     * repeat put for the same id replaces the earlier list.
     */
    val cachedSeasonIdToEpisodes: MutableMap<Int, List<EpisodeUi>> = LinkedHashMap<Int, List<EpisodeUi>>()

    /**
     * -1 means no series has been set yet.
     */
    var seriesId: Int = -1

    /**
     * Marks at most the episodes whose id equals episodeIdToPlay as playing; a null id marks none.
     * The result is sorted by episodeNumber, and the sort is stable, so equal numbers keep their
     * input order.
     */
    fun mapEpisodes(episodes: List<Episode>, episodeIdToPlay: Int?): List<EpisodeUi> {
        return episodes.map { episode ->
            EpisodeUi(
                    id = episode.id,
                    title = episode.title,
                    serialTitle = episode.serialTitle,
                    description = episode.description,
                    lead = episode.lead,
                    coverImageUri = episode.coverImageUri,
                    seasonNumber = episode.seasonNumber,
                    episodeNumber = episode.episodeNumber,
                    showEpisodeNumber = episode.showEpisodeNumber,
                    duration = episode.duration,
                    isPlayingItem = episodeIdToPlay != null && episodeIdToPlay == episode.id,
            )

        }.sortedBy { it.episodeNumber }
    }
}
