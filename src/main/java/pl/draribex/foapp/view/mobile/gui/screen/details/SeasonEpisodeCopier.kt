package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

// Stamps the number of the season with the given id onto every episode; leaves the pair untouched when no such season exists.
internal class SeasonEpisodeCopier(private val seasonId: Int) : Function<Pair<List<Season>, List<Episode>>, Pair<List<Season>, List<Episode>>> {
    /**
     * Episodes are copied, not mutated; seasons are returned as given.
     */
    override fun apply(t: Pair<List<Season>, List<Episode>>): Pair<List<Season>, List<Episode>> {
        val (seasons, episodes) = t
        // A missing season id returns the input pair itself, keeping whatever season numbers the
        // episodes had.
        val number = seasons.find { it.id == seasonId }
            ?.number
            ?: return t

        val mappedEpisodes = episodes.map { episode ->
            episode.copy(seasonNumber = number)
        }
        return seasons to mappedEpisodes
    }

}
