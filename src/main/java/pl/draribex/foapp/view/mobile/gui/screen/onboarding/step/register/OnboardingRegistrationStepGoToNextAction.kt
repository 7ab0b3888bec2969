package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register

import com.google.android.gms.internal.ads.zzeak

import io.reactivex.functions.Action

class OnboardingRegistrationStepGoToNextAction(val model: OnboardingRegistrationStepViewModel) :
    Action {

    override fun run() {
        // Posts the shared next-step event so onboarding moves on after registration.
        zzeak.postEvent(model.processViewModel.goToNextStepEvent)
    }
}
