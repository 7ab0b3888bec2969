/*
 * Final step of the rows pipeline: unpacks the clips, the recommendations and the optional season
 * row, then passes them to the view model's loadRows. A null season row is passed on unchanged.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi

internal class SeasonRowsConsumer(private val model: DetailsViewModel) :
    Consumer<Triple<List<ClipUi>, List<GenericMediaItemUi>, SeasonRowUi?>> {
    override fun accept(triple: Triple<List<ClipUi>, List<GenericMediaItemUi>, SeasonRowUi?>) {
        val (clips, recommendations, seasonRow) = triple
        model.loadRows(clips, recommendations, seasonRow)
    }
}
