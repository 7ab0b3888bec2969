/*
 * Shows or hides the action button from a Boolean. Each time, it installs a new click listener
 * built from that same flag.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.view.View
import androidx.lifecycle.Observer

class DetailsScreenFragmentLambda7(private val fragment: DetailsScreenFragment): Observer<Any?> {
  override fun onChanged(it: Any?) {
    val show = it as Boolean
    with(fragment.binding.action) {
      visibility = if (show) View.VISIBLE else View.GONE
      // The listener is replaced on every emission, so it always holds the latest value of show.
      setOnClickListener(
        DetailsPlayClickListener(
          show,
          fragment
        )
      )
    }
  }
}
