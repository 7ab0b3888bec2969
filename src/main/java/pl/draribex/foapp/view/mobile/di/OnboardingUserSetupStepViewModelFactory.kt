/*
 * Builds an OnboardingUserSetupStepViewModel around the caller's OnboardingProcessViewModel and
 * gives it the analytics, birth-date, gender and minimum-age use cases resolved from the Koin
 * scope.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.GetMinAgeAllowedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetBirthDateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetGenderUseCase
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup.OnboardingUserSetupStepViewModel

object OnboardingUserSetupStepViewModelFactory :
    (Scope, ParametersHolder) -> OnboardingUserSetupStepViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingUserSetupStepViewModel {
        return OnboardingUserSetupStepViewModel(
            processViewModel = params.elementAt<OnboardingProcessViewModel>(0, OnboardingProcessViewModel::class),
            reportShowAppViewUseCase = scope.get<ReportShowAppViewUseCase>(),
            setBirthDateUseCase = scope.get<SetBirthDateUseCase>(),
            setGenderUseCase = scope.get<SetGenderUseCase>(),
            getMinAgeAllowed = scope.get<GetMinAgeAllowedUseCase>()
        )
    }
}
