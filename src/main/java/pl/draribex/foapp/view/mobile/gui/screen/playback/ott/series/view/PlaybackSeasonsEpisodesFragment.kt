/*
 * Shows a horizontal strip of season tabs above a horizontal strip of episodes, backed by two view
 * models shared with the hosting activity. A season and episode pair from seriesViewModel is
 * passed on only while the activity is not finishing. Tapping a tab rebuilds the tab list to flag
 * the tapped season. It then fills the episode strip from a per-season cache or, on a miss, shows
 * one progress row and requests that season's episodes. Tapping an episode asks seriesViewModel to
 * play it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import pl.draribex.foapp.apputils.recyclerview.adapter.classRenderAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.PlaybackSeasonsEpisodesBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader
import pl.draribex.foapp.view.mobile.gui.renderer.progress.HorizontalProgressRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenFragmentExternalSyntheticLambda0
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.EpisodePlaybackItemRenderer
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.SeasonTabItemRenderer
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel

import pl.draribex.foapp.apputils.collections.update

class PlaybackSeasonsEpisodesFragment : BaseFragment() {
    /**
     * This block runs when the binding is auto-cleared and detaches the single decorator instance
     * that onViewCreated attaches, so each new view starts without it.
     */
    var binding: PlaybackSeasonsEpisodesBinding by autoCleared {
        binding.episodeList.removeItemDecoration(itemDecorator)
    }
        private set

    /**
     * sharedViewModel scopes both view models to the activity, so sibling screens read and update
     * the same lists and cache.
     */
    val seasonsEpisodesViewModel: PlaybackSeasonsEpisodeViewModel by sharedViewModel()
    val seriesViewModel: SeriesViewModel by sharedViewModel()
    private val itemDecorator = SectionItemDecorator()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.playback_seasons_episodes, container, false)
        binding.setViewModel(seasonsEpisodesViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        seriesViewModel.seasonsAndCurrentSeasonEpisodesEvent.observe(viewLifecycleOwner, Observer {
            // Events that arrive while the activity is closing are ignored.
            if (activity?.isFinishing == true) return@Observer
            // Partial data is dropped: both the seasons and the episodes list must be non-empty.
            if (it.first.isEmpty() || it.second.isEmpty()) return@Observer
            // The accepted pair is handed on together with this fragment.
            CatalogScreenFragmentExternalSyntheticLambda0(this, 1).onChanged(it)
        })

        binding.seasonsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.seasonsList.adapter = classRenderAdapter {
            register(SeasonTabItem::class, R.layout.season_item_tab, SeasonTabItemRenderer { item ->
                // Mark only the clicked season as selected
                val selectedSeasonId = item.id
                // Only tabs whose id equals the tapped id get the flag; with ids 10, 11 and 12 and
                // tab 12 tapped, the flags become false, false, true.
                val newSeasonsList = seasonsEpisodesViewModel.seasonsUiList.map { seasonItem ->
                    SeasonTabItem(seasonItem.id, seasonItem.number, seasonItem.id == selectedSeasonId)
                }
                seasonsEpisodesViewModel.seasonsUiList.update(newSeasonsList)

                // Show cached episodes, otherwise show a loader and fetch them
                val cachedEpisodes = seasonsEpisodesViewModel.cachedSeasonIdToEpisodes[selectedSeasonId]
                // A cache hit updates the list directly and makes no request.
                cachedEpisodes?.let { episodes ->
                    seasonsEpisodesViewModel.episodesUiList.update(episodes)
                } ?: run {
                    // The loader row replaces whatever episodes were shown before the fetch is
                    // started.
                    seasonsEpisodesViewModel.episodesUiList.update(
                        listOf(
                            ProgressLoader()
                        )
                    )

                    seasonsEpisodesViewModel.getSeasonEpisodes(selectedSeasonId)
                }
            })
        }

        binding.episodeList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.episodeList.adapter = classRenderAdapter {
            // Each episode row reports its episodeId to seriesViewModel on click.
            register(EpisodeUi::class, R.layout.episode_playback_item, EpisodePlaybackItemRenderer { item ->
                seriesViewModel.playEpisode(item.episodeId)
            })
            // This registration lets the episode list render the placeholder inserted by a season
            // tap on a cache miss.
            register(ProgressLoader::class, R.layout.horizontal_progress_item, HorizontalProgressRenderer())
        }

        // This is paired with the removal in the binding's cleanup block.
        binding.episodeList.addItemDecoration(itemDecorator)
    }

    companion object
}
