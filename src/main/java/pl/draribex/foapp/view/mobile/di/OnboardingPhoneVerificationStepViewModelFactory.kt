/*
 * Builds an OnboardingPhoneVerificationStepViewModel from the OnboardingProcessViewModel the
 * caller supplies, plus the screen-view analytics and registration-code use cases found in the
 * Koin scope.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.VerifyRegistrationCodeUseCase
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone.OnboardingPhoneVerificationStepViewModel

object OnboardingPhoneVerificationStepViewModelFactory : (Scope, ParametersHolder) -> OnboardingPhoneVerificationStepViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingPhoneVerificationStepViewModel {
        return OnboardingPhoneVerificationStepViewModel(
            onboardingProcessViewModel = params.elementAt<OnboardingProcessViewModel>(0, OnboardingProcessViewModel::class),
            reportShowAppViewUseCase = scope.get<ReportShowAppViewUseCase>(),
            verifyRegistrationCodeUseCase = scope.get<VerifyRegistrationCodeUseCase>()
        )
    }
}
