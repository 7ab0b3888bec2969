/*
 * Observes a LiveData stream and reacts in one of two ways chosen by classId. With 0, the owner is
 * treated as the details screen: it loads the background image, hides or refreshes the action
 * button by comparing release time with server time, and hides the progress bar. With any other
 * value, the owner is treated as the registration step, and the value is an error that is handled
 * locally and then passed on.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.view.View
import androidx.lifecycle.Observer
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepFragment

class DetailsScreenFragmentLambda1(private val owner: BaseFragment, private val classId: Int) :
  Observer<Any?> {
  override fun onChanged(it: Any?) {
    when (classId) {
      0 -> {
        // If classId does not match the owner's real type, this cast throws a ClassCastException.
        val self = this.owner as DetailsScreenFragment
        val mediaDescriptionItem = it as MediaDescriptionItem

        // BG
        ImageBinding.setSrc(self.binding.image, mediaDescriptionItem.bigBgImageUri)

        // For example, since = 10,000 ms after the current ServerTime gives 10000, which is
        // positive, so the action button is hidden.
        val milisToRelease =
          mediaDescriptionItem.since.toInstant().toEpochMilli() - ServerTime.inMillis
        if (milisToRelease > 0) {
          self.binding.action.visibility = View.GONE
        } else {
          // Zero or negative means the release time has been reached, so the view model decides
          // the button state.
          self.viewModel.refreshActionButton()
        }

        // progress bar
        self.binding.progressBar.visibility = View.GONE
      }
      else -> {
        val self = this.owner as OnboardingRegistrationStepFragment
        val error = it as Throwable

        self.handleError(error)

        // The error is posted only after handleError has run for it.
        self.mainViewModel.errorLiveData.postValue(error)
      }
    }
  }
}
