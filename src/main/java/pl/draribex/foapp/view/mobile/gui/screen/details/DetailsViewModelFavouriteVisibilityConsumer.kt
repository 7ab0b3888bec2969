/*
 * Consumer with two bodies chosen by classId: id 0 sets the favourite visibility flag of a
 * captured DetailsViewModel from an emitted Boolean, and other ids store an emitted Disposable as
 * registerDisposable of a captured IpressoDelegateImpl.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import pl.draribex.foapp.data.source.analytics.ipresso.IpressoDelegateImpl
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

class DetailsViewModelFavouriteVisibilityConsumer(
    @JvmField val captured: Any?,
    // selects which of the shared lambda bodies runs
    @JvmField val classId: Int
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (classId) {
            0 -> {
                val model = captured as DetailsViewModel
                if (o as Boolean) {
                    val showFavourite = model.showFavourite
                    val supportedTypesForFavourites = DetailsViewModel.supportedTypesForFavourites
                    val item: PlaybackableItem? = model.item
                    // Visible only when the flag is true and the current item's type is in
                    // supportedTypesForFavourites; a null item gives a null type, so the flag
                    // stays false.
                    showFavourite.set(supportedTypesForFavourites.contains(item?.type))
                } else {
                    model.showFavourite.set(false)
                }
            }
            else -> {
                val impl = captured as IpressoDelegateImpl
                val disposable = o as Disposable
                impl.registerDisposable = disposable
            }
        }
    }
}
