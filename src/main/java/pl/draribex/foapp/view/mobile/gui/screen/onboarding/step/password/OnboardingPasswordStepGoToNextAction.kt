/*
 * When setting the password by token completes, posts the onboarding process's next-step event so
 * the flow advances.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import pl.draribex.foapp.apputils.livedata.postEvent

import io.reactivex.functions.Action

class OnboardingPasswordStepGoToNextAction(val model: OnboardingPasswordStepViewModel) : Action {
    override fun run() {
        model.processViewModel.goToNextStepEvent.postEvent()
    }
}
