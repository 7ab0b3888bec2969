/*
 * Holds a details fragment and the directions to open. When the adult-content dialog reports that
 * it was accepted, that fragment's nav controller navigates to those directions.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentDialogFragment

/**
 * Navigation to the destination happens only after the adult-content dialog is accepted.
 */
class DetailsPlayCallback(
  private val fragment: DetailsScreenFragment,
  private val destination: NavDirections
): AdultContentDialogFragment.OnAdultContentCallback {
  override fun onAccepted() {
    fragment.findNavController().navigate(destination)
  }
}
