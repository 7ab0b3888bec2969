/*
 * When a password change completes, posts the onboarding process's next-step event so the flow
 * moves on to the following step.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import pl.draribex.foapp.apputils.livedata.postEvent

import io.reactivex.functions.Action

class OnboardingPasswordStepGoToNextAltAction(val model: OnboardingPasswordStepViewModel) :
    Action {
    override fun run() {
        model.processViewModel.goToNextStepEvent.postEvent()
    }
}
