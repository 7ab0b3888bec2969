/*
 * Uses the same classId switch as RxDispatchConsumer: 0 reports against a captured stack record,
 * and any other value treats captured as an onboarding view model and hands it the error.
 */
package pl.draribex.foapp.apputils.rx

import io.reactivex.functions.Consumer
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup.OnboardingUserSetupStepViewModel
import timber.log.Timber

class RxErrorConsumer(val captured: Any?, val classId: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (classId) {
            0 -> {
                body1(captured as Exception, value as Throwable)
            }
            else -> {
                body2(
                    captured as OnboardingUserSetupStepViewModel, value as Throwable
                )
            }
        }

        return
    }

    private fun body1(captured: Exception, throwable: Throwable) {
        reportWithStack(throwable, captured)
    }

    private fun body2(captured: BaseViewModel, t: Throwable) {
        Timber.e(t)
        // postValue lets the error reach observers even when accept runs off the main thread.
        captured.errorLiveData.postValue(t)
    }
}
