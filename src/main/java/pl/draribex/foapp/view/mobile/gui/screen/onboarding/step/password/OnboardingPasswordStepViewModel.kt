package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.ChangePasswordUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetPasswordByTokenUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel

/**
 * It carries no state of its own. The step actions and the error consumer reach the shared process
 * model and use cases through these fields.
 */
class OnboardingPasswordStepViewModel(
    val processViewModel: OnboardingProcessViewModel,
    val reportShowAppViewUseCase: ReportShowAppViewUseCase,
    val setPasswordByTokenUseCase: SetPasswordByTokenUseCase,
    val changePasswordUseCase: ChangePasswordUseCase
) : BaseViewModel()
