/*
 * Completion callback for adding a favourite: posts ADDED_FAV to the success event, toggles the
 * favourite flag, then reports the addition in the background.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

internal class FavouriteAddedAction(private val model: DetailsViewModel) : Action {
    override fun run() {
        model.successLiveDataEvent.postValue(DetailsViewModel.FavouriteState.ADDED_FAV)
        model.isFavourite.set(!model.isFavourite.get())
        // The cast throws if item is not a PlaybackableItem; the report runs on the io scheduler,
        // and its subscription is added to the view model's disposables.
        Single.just(model.item as PlaybackableItem)
            .flatMapCompletable { model.reportAddToFavouritesForIpresso(it) }
            .subscribeOn(Schedulers.io()).fireAndForget().addTo(model.disposables)
    }
}
