/*
 * Holds only the analytics use case, which the fragment calls directly; errorLiveData comes from
 * BaseViewModel.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email

import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class OnboardingEmailVerificationStepViewModel(val reportShowAppViewUseCase: ReportShowAppViewUseCase): BaseViewModel() {




}
