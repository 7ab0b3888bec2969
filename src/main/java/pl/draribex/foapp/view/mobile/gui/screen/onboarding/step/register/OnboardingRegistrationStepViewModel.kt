/*
 * Backs the registration step by loading the signup agreements when it is created and registering
 * the user by email or by a prefixed phone number. Before the request starts, it stores the login
 * and its registration type on the shared process view model. Success posts the next-step event,
 * and failure posts a wrapped error.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.addTo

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

    val agreementsLiveData: MutableLiveData<List<Agreement>> = MutableLiveData()

    init {
        // Runs once, when the view model is built, so the agreements load before register is
        // called; agreementsLiveData is filled through toLiveData.
        getAgreements.repo.getAgreements(AgreementsGroupType.SIGNUP).toLiveData(agreementsLiveData)
    }

    /**
     * Registers the email, or the phone number with the country prefix when no email is given;
     * the process then goes on to verify it. The address and code fields are not sent.
     */
    fun register(
        streetWithBuildingLocalId: String?,
        streetWithBuildingName: String?,
        name: String?,
        surname: String?,
        email: String,
        phone: String,
        captcha: String,
        promoCode: String?,
        referralCode: String?,
        agreements: List<Agreement>
    ) {
        val byEmail = email.isNotBlank()
        // A blank email, whether empty or spaces only, selects the phone path: prefix "P" with
        // phone "123" gives "P123", and a null prefix gives just "123".
        val login = if (byEmail) email else getPhonePrefix().orEmpty() + phone
        // These values are set before the request and stay in place even if registration fails.
        processViewModel.login = login
        processViewModel.registrationType = if (byEmail) REGISTRATION_TYPE_EMAIL else REGISTRATION_TYPE_PHONE
        // toSet drops duplicate agreements, and the subscription is added to disposables.
        registerUserUseCase(login, captcha, agreements.toSet())
            .subscribe(OnboardingRegistrationStepGoToNextAction(this), OnboardingRegistrationStepErrorConsumer(this))
            .addTo(disposables)
    }

    companion object {
        /**
         * These are the values stored in processViewModel.registrationType.
         */
        const val REGISTRATION_TYPE_EMAIL = 0
        const val REGISTRATION_TYPE_PHONE = 1
    }

    /**
     * Keeps the original error as its cause.
     */
    class RegistrationException(throwable: Throwable) : Throwable(throwable)
}
