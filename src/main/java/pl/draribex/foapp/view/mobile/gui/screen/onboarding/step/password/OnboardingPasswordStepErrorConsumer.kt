/*
 * Logs any error from a password-step request with Timber and posts it to the view model's
 * errorLiveData, from any thread.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import io.reactivex.functions.Consumer

import timber.log.Timber

class OnboardingPasswordStepErrorConsumer(val model: OnboardingPasswordStepViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t)
        model.errorLiveData.postValue(t)
    }
}
