/*
 * Maps a loaded domain episode list to UI episode items for the season load chain.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import io.reactivex.functions.Function

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

class EpisodesToUiFunction(private val model: PlaybackSeasonsEpisodeViewModel): Function<Any, Any> {
    override fun apply(it: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val episodes = it as List<Episode>

        // A null id leaves every item unselected.
        return model.mapEpisodes(episodes, null)
    }

}
