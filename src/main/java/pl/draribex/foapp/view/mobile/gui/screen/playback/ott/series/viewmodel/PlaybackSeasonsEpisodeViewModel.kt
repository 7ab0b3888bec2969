/*
 * Holds the season tabs and episode rows of the playback seasons overlay as observable lists for
 * the UI. updateSeasonsAndCurrentSeasonEpisodes fills both lists. updateCurrentEpisode then marks
 * the playing season and episode and sets seriesId. getSeasonEpisodes loads another season of that
 * series, caching and showing its episodes.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import androidx.databinding.ObservableArrayList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.apputils.collections.update
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem

import timber.log.Timber

class PlaybackSeasonsEpisodeViewModel(
        val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase
): BaseViewModel() {

    @JvmField
    val closeEvent = SingleLiveEvent<Void>()

    @JvmField
    val seasonsUiList = ObservableArrayList<SeasonTabItem>()

    @JvmField
    val episodesUiList = ObservableArrayList<RenderableListItem>()

    /**
     * Maps a season id to its UI episodes and is written by each successful load and by
     * updateCurrentEpisode; a later write replaces the earlier list.
     */
    val cachedSeasonIdToEpisodes: MutableMap<Int, List<EpisodeUi>> = LinkedHashMap<Int, List<EpisodeUi>>()

    /**
     * Stays -1 until updateCurrentEpisode runs; getSeasonEpisodes sends whatever value it holds.
     */
    var seriesId: Int = -1

    /**
     * Only a result for this latest season id reaches the list, so after quick tab switches the
     * last request wins.
     */
    private var requestedSeasonId: Int? = null

    /**
     * Loads the episodes of a season of the current series, caches them and shows them.
     */
    fun getSeasonEpisodes(seasonId: Int) {
        requestedSeasonId = seasonId
        // Mapping and caching happen before observeOn, on the use case's thread, so stale results
        // are still cached.
        getSeasonEpisodesUseCase(seriesId, seasonId)
            .map(EpisodesToUiFunction(this))
            .doOnSuccess(CachedSeasonEpisodesConsumer(this, seasonId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (seasonId == requestedSeasonId) { @Suppress("UNCHECKED_CAST") episodesUiList.update(it as List<EpisodeUi>) } }, Timber::e)
            .addTo(disposables)
    }

    /**
     * Shows the seasons, sorted by number, and the episodes of the current season.
     */
    fun updateSeasonsAndCurrentSeasonEpisodes(seasons: List<Season>, episodes: List<Episode>) {
        seasonsUiList.update(seasons.map { season -> SeasonTabItem(season.id, season.number, false) }.sortedWith(SeasonNumberComparator()))
        episodesUiList.update(mapEpisodes(episodes, null))
    }

    /**
     * Selects the season and the episode being played, and caches the season's episodes.
     */
    fun updateCurrentEpisode(episode: Episode) {
        seriesId = episode.serialId
        // Only tabs whose id equals the episode's season id become selected; with no match, none
        // is.
        seasonsUiList.update(seasonsUiList.map { season -> season.copy(selected = season.id == episode.seasonId) })
        // filterIsInstance drops rows that are not episodes before the list is rewritten.
        val episodes = episodesUiList.filterIsInstance<EpisodeUi>().map { item -> item.copy(selected = item.episodeId == episode.id) }
        episodesUiList.update(episodes)
        cachedSeasonIdToEpisodes[episode.seasonId] = episodes
    }

    /**
     * Selects only the item whose id equals episodeIdToPlay, or none for null, and sorts by
     * episodeNumber, so episodes 3, 1, 2 come out as 1, 2, 3.
     */
    fun mapEpisodes(episodes: List<Episode>, episodeIdToPlay: Int?): List<EpisodeUi> {
        return episodes.map { episode ->
            EpisodeUi(
                    episodeId = episode.id,
                    title = episode.title,
                    serialTitle = episode.serialTitle,
                    description = episode.description,
                    lead = episode.lead,
                    image = episode.coverImageUri,
                    seasonNumber = episode.seasonNumber,
                    episodeNumber = episode.episodeNumber,
                    showEpisodeNumber = episode.showEpisodeNumber,
                    duration = episode.duration,
                    selected = episodeIdToPlay != null && episodeIdToPlay == episode.id,
            )

        }.sortedBy { it.episodeNumber }
    }
}
