/*
 * Stores the fetched parent item and its title on the view model, then calls onItemsReady once
 * both are set.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

internal class ParentItemConsumer(private val model: DetailsViewModel) : Consumer<IxdaDorItem> {
    override fun accept(parent: IxdaDorItem) {
        model.parentItem = parent
        model.parentTitle.set(parent.title)
        model.onItemsReady()
    }
}
