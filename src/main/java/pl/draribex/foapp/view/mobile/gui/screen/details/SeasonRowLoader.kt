/*
 * Turns a season list and its episodes into a SeasonRowUi, marking the selected season, the last
 * season and the episode currently shown. With no episodes, the row is emitted at once. Otherwise
 * the view model picks a playbackable episode in the serial, and EpisodeAutoplayHandler publishes
 * it before the same row is returned.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.Single
import io.reactivex.functions.Function
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi

// Builds the season row; when there are episodes, the episode to autoplay is resolved before the row is emitted.
internal class SeasonRowLoader(
    private val seasonId: Int,
    private val serialId: Int,
    private val model: DetailsViewModel
) : Function<Pair<List<Season>, List<Episode>>, Single<SeasonRowUi>> {
    override fun apply(seasonsWithEpisodes: Pair<List<Season>, List<Episode>>): Single<SeasonRowUi> {
        val (seasons, episodes) = seasonsWithEpisodes
        // Season numbers are shown only if every episode allows it; an empty episode list yields
        // true.
        val showSeasonNumber = episodes.all { it.showSeasonNumber }
        // This is null when the item subject holds no value, and then no episode is marked as
        // current.
        val currentItemId = model._itemSubject.value?.id
        // A season counts as last when its id equals the id of the final list entry; an empty list
        // falls back to 0.
        val row = SeasonRowUi(
            title = ResProvider.getString(R.string.episodes),
            seasons = seasons.map { season ->
                SeasonUi(
                    id = season.id,
                    title = season.title,
                    number = season.number,
                    isSelected = season.id == seasonId,
                    showSeasonNumber = showSeasonNumber,
                    isLastItem = season.id == (seasons.lastOrNull()?.id ?: 0)
                )
            },
            episodes = episodes.filterIsInstance<MediaDescriptionItem>().map { item ->
                GenericMediaItemUi.from(item, false, item.id == currentItemId)
            }
        )
        return if (episodes.isEmpty()) {
            Single.just(row)
        } else {
            model.getPlaybackableEpisodeInSerial(serialId, seasons, episodes)
                .map(EpisodeAutoplayHandler(model, row))
        }
    }
}
