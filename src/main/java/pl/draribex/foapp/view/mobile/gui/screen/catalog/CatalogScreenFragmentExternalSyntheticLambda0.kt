/*
 * Casts the target and the value to the types its id branch expects, so a mismatched pairing
 * throws ClassCastException when a value is delivered. In the playback branch the order is fixed.
 * The per-season episode cache is cleared. The series id and season tabs are then reset from the
 * episode held by the fragment's series view model. Finally the mapped episode list is published
 * and cached under that episode's season, which leaves exactly one season in the cache.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.lifecycle.Observer

import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.view.PlaybackSeasonsEpisodesFragment

import pl.draribex.foapp.apputils.collections.update

/**
 * Shared observer: [classId] 0 forwards a toolbar config to a [MainViewModel],
 * any other id refreshes the seasons and episodes lists of a [PlaybackSeasonsEpisodesFragment].
 */
class CatalogScreenFragmentExternalSyntheticLambda0(val target: Any, val classId: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (classId) {
            0 -> {
                (target as MainViewModel).setToolbarMode(value as ToolbarConfig)
            }
            else -> {
                val fragment = target as PlaybackSeasonsEpisodesFragment
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<List<Season>?, List<Episode>>
                val seasons = pair.first
                val episodes = pair.second
                val seasonsEpisodesViewModel = fragment.seasonsEpisodesViewModel
                val episode = fragment.seriesViewModel.episode
                seasonsEpisodesViewModel.cachedSeasonIdToEpisodes.clear()
                seasonsEpisodesViewModel.seriesId = episode.serialId
                // A null season list keeps the existing tabs, and the episodes are still
                // refreshed.
                if (seasons != null) {
                    val seasonId = episode.seasonId
                    // Tabs are sorted by season number and flagged where the season id matches the
                    // current episode's, so seasons numbered 3, 1, 2 become tabs 1, 2, 3.
                    seasonsEpisodesViewModel.seasonsUiList.update(
                        seasons.map { season -> SeasonTabItem(season.id, season.number, seasonId == season.id) }
                            .sortedBy { it.number }
                    )
                }
                val episodeUiList = seasonsEpisodesViewModel.mapEpisodes(episodes, episode.id)
                seasonsEpisodesViewModel.episodesUiList.update(episodeUiList)
                seasonsEpisodesViewModel.cachedSeasonIdToEpisodes[episode.seasonId] = episodeUiList
            }
        }
    }
}
