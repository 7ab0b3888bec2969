/*
 * Selects the first season, if any, by pushing its id to selectedSeasonId, then loads the serial
 * details with null as the second argument; an empty list skips only the selection.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season

internal class SeasonSelectConsumer(private val model: DetailsViewModel, private val serialId: Int) :
    Consumer<List<Season>> {
    override fun accept(seasons: List<Season>) {
        seasons.firstOrNull()?.let<Season, Unit>{ season ->
            model.selectedSeasonId.onNext(season.id)
        }
        model.loadSerialDetails(serialId, null)
    }
}
