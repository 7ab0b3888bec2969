/*
 * Turns a playable item into a Completable that adds it to favourites: it reads the view model's
 * add-to-favourites use case, takes the first value of that use case's sign-in tracking stream,
 * and hands that value with the item to AddFavoriteUseCaseAction.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.Completable
import io.reactivex.functions.Function

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCaseAction
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

class DetailsViewModelAddFavourite(@JvmField val viewModel: DetailsViewModel) : Function<PlaybackableItem, Completable> {
    override fun apply(item: PlaybackableItem): Completable {
        val addToFavouritesUseCase: AddFavoriteUseCase = viewModel.addToFavouritesUseCase
        // The cast throws ClassCastException when the item is not also a IxdaDorItem.
        val ixdaDorItem = item as IxdaDorItem
        // firstOrError makes the Completable fail if the sign-in stream completes without emitting
        // anything.
        return addToFavouritesUseCase.trackSignInUseCase.invoke().firstOrError()
            .flatMapCompletable(AddFavoriteUseCaseAction(addToFavouritesUseCase, ixdaDorItem))
    }
}
