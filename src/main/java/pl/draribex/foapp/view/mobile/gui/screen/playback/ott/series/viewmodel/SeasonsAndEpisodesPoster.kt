/*
 * Posts the loaded pair of seasons and current-season episodes to the series view model's
 * LiveData.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import io.reactivex.functions.Consumer

import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

class SeasonsAndEpisodesPoster(private val model: SeriesViewModel) : Consumer<Any> {
    override fun accept(it: Any) {
        @Suppress("UNCHECKED_CAST")
        val seasonsAndEpisodes = it as Pair<List<Season>, List<Episode>>

        // postValue allows delivery off the main thread; the subscribing chain sets no observeOn.
        model.seasonsAndCurrentSeasonEpisodesEvent.postValue(seasonsAndEpisodes)
    }

}
