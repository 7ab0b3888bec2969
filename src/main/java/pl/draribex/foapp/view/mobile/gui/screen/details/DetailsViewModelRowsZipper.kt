/*
 * Stateless BiFunction for zipping two streams: it packs the clip list and the recommendation
 * list, unchanged, into a Pair in that order. INSTANCE provides one shared instance.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.BiFunction

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

class DetailsViewModelRowsZipper : BiFunction<List<*>, List<*>, Pair<List<*>, List<*>>> {
    override fun apply(clips: List<*>, recommendations: List<*>): Pair<List<*>, List<*>> {
        val supportedTypesForFavourites: Set<IxdaDorItem.Type> = DetailsViewModel.supportedTypesForFavourites
        return Pair(clips, recommendations)
    }

    companion object {
        @JvmField
        val INSTANCE = DetailsViewModelRowsZipper()
    }
}
