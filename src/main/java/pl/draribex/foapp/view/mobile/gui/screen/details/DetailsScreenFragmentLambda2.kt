/*
 * Handles two unrelated LiveData streams, selected by classId. With 0, it reacts to DetailMetaData
 * on the details screen. It may start playback. It then uses whether lead and description are
 * present, and whether they are equal, to choose one of four layouts for the metadata text and the
 * expandable description. With any other value, it reacts to a login state on the registration
 * step. On success it navigates to the section screen, and on failure it hands the error to the
 * fragment.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.rxkotlin.subscribeBy
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepFragment
import pl.draribex.foapp.view.mobile.gui.views.ExpandableTextViewLambda2
import timber.log.Timber

class DetailsScreenFragmentLambda2(private val owner: BaseFragment, private val classId: Int) :
  Observer<Any?> {
  override fun onChanged(it: Any?) {
    when (classId) {
      0 -> {
        val self = this.owner as DetailsScreenFragment
        val detailMetaData = it as DetailMetaData

        // No autoplay for the placeholder product id (-123) or for upcoming content
        if (detailMetaData.productId != -123 && self.args.autoplay && !detailMetaData.isSoon) {
          self.play()
        }

        // isNullOrEmpty treats null and "" the same, so an empty lead counts as missing.
        val isLeadAvailable = !detailMetaData.lead.isNullOrEmpty()
        val isDescriptionAvailable = !detailMetaData.description.isNullOrEmpty()
        val isLeadTheSameAsDescription =
          isLeadAvailable && isDescriptionAvailable && detailMetaData.lead == detailMetaData.description

        // Lead only: the metadata text stays visible, and expanding the description does nothing.
        if (isLeadAvailable && !isDescriptionAvailable) {
          self.binding.detailMetadataTextView.visibility = View.VISIBLE
          self.binding.movieDescription.onExpandedChanged = { }
        } else if (isDescriptionAvailable && !isLeadAvailable || isLeadTheSameAsDescription) {
          val movieDescription = self.binding.movieDescription
          // The subscription goes into the fragment's disposables so it is disposed together with
          // them. Errors are only logged. A successful result is passed to
          // PersonColumnsVisibilityHandler.
          self.disposables.add(
            SingleCreate(ExpandableTextViewLambda2(movieDescription)).subscribeBy(onError = {
              Timber.e(it)
            }, onSuccess = {
              PersonColumnsVisibilityHandler(self).invoke(it)
            })
          )
        } else if (isLeadAvailable && isDescriptionAvailable) {
          // Distinct lead and description: the metadata text is hidden and only appears while the
          // description is expanded.
          self.binding.detailMetadataTextView.visibility = View.GONE
          self.binding.movieDescription.onExpandedChanged = { isExpanded: Boolean ->
            self.binding.detailMetadataTextView.visibility =
              if (isExpanded) View.VISIBLE else View.GONE
          }
        } else {
          // Neither lead nor description: the metadata text is simply shown.
          self.binding.detailMetadataTextView.visibility = View.VISIBLE
        }
      }
      else -> {
        val self = this.owner as OnboardingRegistrationStepFragment
        // The cast allows null. A null state, like any state that is not Success or Failure, falls
        // to the empty branch and is ignored.
        val state = it as LoginScreenViewModel.LoginState?

        when (state) {
          is LoginScreenViewModel.LoginState.Success -> NavHostFragment.findNavController(self).navigate(
            R.id.action_global_sectionScreenFragment,
            Bundle().apply {
              putString("label", "main")
              putBoolean("showAlphabetSection", false)
            }
          )
          is LoginScreenViewModel.LoginState.Failure -> self.handleError(state.error)
          else -> { }
        }
      }
    }
  }
}
