/*
 * Stateless BiFunction that joins a season list and an episode list into a Pair, the input type
 * that SeasonEpisodeCopier and SeasonRowLoader take.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

internal object SeasonsWithEpisodes : BiFunction<List<Season>, List<Episode>, Pair<List<Season>, List<Episode>>> {
    override fun apply(seasons: List<Season>, episodes: List<Episode>): Pair<List<Season>, List<Episode>> {
        return seasons to episodes
    }

}
