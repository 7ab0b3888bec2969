/*
 * Rx map step that publishes the resolved episode to the view model's itemToAutoplay stream, then
 * emits the season row fixed at construction.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi

internal class EpisodeAutoplayHandler(private val model: DetailsViewModel, private val seasonRowUi: SeasonRowUi) :
    Function<Episode, SeasonRowUi> {

    override fun apply(episode: Episode): SeasonRowUi {
        model.itemToAutoplay.onNext(episode)
        // The episode is not added to the row; the prebuilt row passes through unchanged.
        return seasonRowUi
    }
}
