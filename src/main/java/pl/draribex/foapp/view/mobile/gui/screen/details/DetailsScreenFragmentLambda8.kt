/*
 * Turns an error into a message chosen by exception type. It shows a general error with that
 * message, then posts the error to the main view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import androidx.lifecycle.Observer
import pl.draribex.foapp.view.mobile.R

class DetailsScreenFragmentLambda8(private val fragment: DetailsScreenFragment): Observer<Any?> {
  override fun onChanged(it: Any?) {
    val error = it as Throwable

    // Errors that are neither favourite exception fall back to the unknown-error string.
    val msgId = when (error) {
      is DetailsViewModel.FavouriteException.SetFavouriteException -> R.string.add_favourite_error
      is DetailsViewModel.FavouriteException.DeleteFavouriteException -> R.string.rem_favourite_error
      else -> R.string.error_unknown
    }

    fragment.showGeneralError(fragment.getString(msgId), error, null)
    fragment.mainViewModel.errorLiveData.postValue(error)
  }
}
