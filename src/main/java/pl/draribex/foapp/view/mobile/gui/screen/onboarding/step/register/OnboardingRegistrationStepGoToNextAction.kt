/*
 * When registration completes, posts the onboarding process's next-step event, which moves the
 * flow to the next step.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register

import pl.draribex.foapp.apputils.livedata.postEvent

import io.reactivex.functions.Action

class OnboardingRegistrationStepGoToNextAction(val model: OnboardingRegistrationStepViewModel) :
    Action {

    override fun run() {
        model.processViewModel.goToNextStepEvent.postEvent()
    }
}
