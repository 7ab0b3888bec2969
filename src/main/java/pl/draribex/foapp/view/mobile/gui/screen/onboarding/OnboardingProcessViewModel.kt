/*
 * Holds the registration type, login, verification code and reset token that the step adapter
 * reads when it builds pages, plus an event for advancing to the next step.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import kotlin.Unit
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.analytics.ReportShowSignUpFormEventUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class OnboardingProcessViewModel(
    val reportShowSignUpFormEventUseCase: ReportShowSignUpFormEventUseCase
) : BaseViewModel() {

    val goToNextStepEvent = SingleLiveEvent<Unit>()

    var registrationType: Int = 0
    var login: String? = null
    var verificationCode: String? = null

    var passwordResetToken: String? = null
}
