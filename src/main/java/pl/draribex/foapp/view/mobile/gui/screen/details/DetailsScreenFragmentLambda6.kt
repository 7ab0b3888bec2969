/*
 * Shows a short toast when the favourite state changes to added or removed. Every other state
 * shows nothing.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.lifecycle.Observer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel.FavouriteState

class DetailsScreenFragmentLambda6(private val fragment: DetailsScreenFragment): Observer<Any?> {
  override fun onChanged(it: Any?) {
    // A null or non-FavouriteState value makes this cast throw.
    when (it as FavouriteState) {
      FavouriteState.REMOVED_FAV -> {
        val message = R.string.removed_favourite
        Toast.makeText(fragment.requireContext(), message, LENGTH_SHORT).show()
      }
      FavouriteState.ADDED_FAV -> {
        val message =  R.string.added_favourite
        Toast.makeText(fragment.requireContext(), message, LENGTH_SHORT).show()
      }
      else -> { }
    }
  }
}
