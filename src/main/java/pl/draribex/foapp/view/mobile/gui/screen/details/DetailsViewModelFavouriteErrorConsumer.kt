/*
 * Error consumer chosen by classId: id 0 logs the throwable and posts SetFavouriteException to the
 * captured DetailsViewModel's error LiveData, and other ids only log the throwable through a
 * captured Timber.Forest.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer

import pl.draribex.foapp.view.mobile.gui.BaseViewModel

import timber.log.Timber

class DetailsViewModelFavouriteErrorConsumer(
    @JvmField val captured: Any?,
    // selects which of the shared lambda bodies runs
    @JvmField val classId: Int
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (classId) {
            0 -> {
                val model: BaseViewModel = captured as DetailsViewModel
                val e = o as Throwable
                Timber.Forest.e(e)
                model.errorLiveData.postValue(DetailsViewModel.FavouriteException.SetFavouriteException)
            }
            else -> (captured as Timber.Forest).e(o as Throwable)
        }
    }
}
