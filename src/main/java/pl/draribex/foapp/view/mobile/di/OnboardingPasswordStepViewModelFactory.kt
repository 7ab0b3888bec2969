/*
 * Builds an OnboardingPasswordStepViewModel that shares the caller's OnboardingProcessViewModel,
 * passed in as a parameter, and takes its analytics use case and its two password use cases from
 * the Koin scope.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.ChangePasswordUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetPasswordByTokenUseCase
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password.OnboardingPasswordStepViewModel

object OnboardingPasswordStepViewModelFactory :
    (Scope, ParametersHolder) -> OnboardingPasswordStepViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingPasswordStepViewModel {
        return OnboardingPasswordStepViewModel(
            processViewModel = params.elementAt<OnboardingProcessViewModel>(0, OnboardingProcessViewModel::class),
            reportShowAppViewUseCase = scope.get<ReportShowAppViewUseCase>(),
            setPasswordByTokenUseCase = scope.get<SetPasswordByTokenUseCase>(),
            changePasswordUseCase = scope.get<ChangePasswordUseCase>()
        )
    }
}
