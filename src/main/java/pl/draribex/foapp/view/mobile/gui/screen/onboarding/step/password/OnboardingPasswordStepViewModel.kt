/*
 * Runs the password step's two requests: setting a password with a reset token, or changing it
 * from the old password with a captcha code. Each subscription is added to disposables. Success
 * advances the onboarding process through an action class. Failure goes to the shared error
 * consumer, which logs it and posts it to errorLiveData.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import io.reactivex.rxkotlin.plusAssign
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.ChangePasswordUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetPasswordByTokenUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel

class OnboardingPasswordStepViewModel(
    val processViewModel: OnboardingProcessViewModel,
    val reportShowAppViewUseCase: ReportShowAppViewUseCase,
    val setPasswordByTokenUseCase: SetPasswordByTokenUseCase,
    val changePasswordUseCase: ChangePasswordUseCase
) : BaseViewModel() {

    fun setPasswordByToken(password: String, token: String) {
        disposables += setPasswordByTokenUseCase(password, token)
            .subscribe(OnboardingPasswordStepGoToNextAction(this), OnboardingPasswordStepErrorConsumer(this))
    }

    /**
     * Uses a different success action from setPasswordByToken, but both post the same next-step
     * event.
     */
    fun changePassword(newPassword: String, oldPassword: String, captchaCode: String) {
        disposables += changePasswordUseCase(newPassword, oldPassword, captchaCode)
            .subscribe(OnboardingPasswordStepGoToNextAltAction(this), OnboardingPasswordStepErrorConsumer(this))
    }
}
