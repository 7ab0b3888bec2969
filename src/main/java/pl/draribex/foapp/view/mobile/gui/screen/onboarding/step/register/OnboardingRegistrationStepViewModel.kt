package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register

import androidx.lifecycle.MutableLiveData

import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.agreement.GetAgreementsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.RegisterUserUseCase
import pl.draribex.foapp.domain.interactor.ixdador.payments.GetMsisdnCountryPrefixUseCase
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel

class OnboardingRegistrationStepViewModel(
    val processViewModel: OnboardingProcessViewModel,
    val getPhonePrefix: GetMsisdnCountryPrefixUseCase,
    val getAgreements: GetAgreementsUseCase,
    val reportShowAppViewUseCase: ReportShowAppViewUseCase,
    val registerUserUseCase: RegisterUserUseCase
) : BaseViewModel() {

    /**
     * Filled once at construction with the sign-up agreement group. It stays empty until that load
     * emits.
     */
    val agreementsLiveData: MutableLiveData<List<Agreement>> = MutableLiveData()

    /**
     * The agreements load starts as soon as the model is built, before any view observes it, so
     * the value may already be set.
     */
    init {
        toLiveData(
            getAgreements.repo.getAgreements(AgreementsGroupType.SIGNUP),
            agreementsLiveData
        )
    }

    /**
     * Wraps a failure so observers can tell a registration error from other errors on the same
     * LiveData.
     */
    class RegistrationException(throwable: Throwable) : Throwable(throwable)
}
