/*
 * Caches a season's mapped episode list in the view model, keyed by the season id fixed at
 * construction.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import io.reactivex.functions.Consumer

import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi

class CachedSeasonEpisodesConsumer(private val model: PlaybackSeasonsEpisodeViewModel,
                                   private val seasonId: Int): Consumer<Any> {
    override fun accept(it: Any) {
        @Suppress("UNCHECKED_CAST")
        val episodesMapped = it as List<EpisodeUi>
        // put replaces any list cached earlier for this season.
        model.cachedSeasonIdToEpisodes.put(seasonId, episodesMapped)
    }

}
