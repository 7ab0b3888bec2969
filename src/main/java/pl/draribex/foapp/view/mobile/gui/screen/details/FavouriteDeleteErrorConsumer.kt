/*
 * Error callback for deleting a favourite: logs the throwable, then posts DeleteFavouriteException
 * to errorLiveData so observers can react.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class FavouriteDeleteErrorConsumer(private val detailsViewModel: DetailsViewModel) :
    Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        Timber.e(it)
        detailsViewModel.errorLiveData.postValue(DetailsViewModel.FavouriteException.DeleteFavouriteException)
    }
}
