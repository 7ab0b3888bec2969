/*
 * Logs a registration failure and posts it to errorLiveData wrapped in RegistrationException, with
 * the original error kept as the cause.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register

import io.reactivex.functions.Consumer

import timber.log.Timber

class OnboardingRegistrationStepErrorConsumer(val model: OnboardingRegistrationStepViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t)
        model.errorLiveData.postValue(
            OnboardingRegistrationStepViewModel.RegistrationException(
                t
            )
        )
    }
}
