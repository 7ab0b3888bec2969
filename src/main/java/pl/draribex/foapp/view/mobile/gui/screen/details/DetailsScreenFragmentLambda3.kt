/*
 * Handles two LiveData streams, selected by classId. With 0, a pair of strings from the details
 * screen becomes a plain-text share intent, which is launched through a chooser. With any other
 * value, a list of agreements replaces the checkbox views in the registration step's agreements
 * container. Each view gets the fragment's spacing as a bottom margin.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.content.Intent
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepFragment
import pl.draribex.foapp.view.mobile.gui.views.AgreementCheckboxView

class DetailsScreenFragmentLambda3(private val owner: BaseFragment, private val classId: Int) :
  Observer<Any?> {
  override fun onChanged(it: Any?) {
    when (classId) {
      0 -> {
        val self = this.owner as DetailsScreenFragment
        // The cast is unchecked. The first string is the share body and the second is the subject.
        val p = it as Pair<String, String>

        val shareBody = p.first
        val shareSubject = p.second

        val activity = self.requireActivity()
        val intent = ShareCompat.IntentBuilder(activity)
          .setType("text/plain")
          .setSubject(shareSubject)
          .setText(shareBody)
          .intent

        // A null title gives the chooser no custom heading.
        activity.startActivity(Intent.createChooser(intent, null))
      }
      else -> {
        val self = this.owner as OnboardingRegistrationStepFragment
        val agreements = it as List<Agreement>
        setAgreements(self, agreements)
      }
    }
  }

  /**
   * Clears the container first, so repeated emissions replace the views instead of adding to them,
   * and an empty list leaves it empty. Three agreements produce three full-width views, each
   * followed by agreementsSpacingPx of bottom margin.
   */
  private fun setAgreements(self: OnboardingRegistrationStepFragment, agreements: List<Agreement>) {
    val container = self.binding.agreementsContainer
    container.removeAllViews()
    for (agreement in agreements) {
      val view = AgreementCheckboxView(container.context, null)
      view.agreement = agreement
      val layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
      layoutParams.setMargins(0, 0, 0, self.agreementsSpacingPx)
      container.addView(view, layoutParams)
    }
  }
}
