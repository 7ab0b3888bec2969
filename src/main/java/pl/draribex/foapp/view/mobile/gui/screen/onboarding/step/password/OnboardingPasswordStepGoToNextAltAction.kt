package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import com.google.android.gms.internal.ads.zzeak

import io.reactivex.functions.Action

class OnboardingPasswordStepGoToNextAltAction(val model: OnboardingPasswordStepViewModel) :
    Action {
    override fun run() {
        // Posts the same next-step event as the other password action, so both paths advance the
        // flow alike.
        zzeak.postEvent(model.processViewModel.goToNextStepEvent)
    }
}
