/*
 * Checks the phone number and SMS code through the use case. Success posts goToNextStepEvent on
 * the onboarding process view model. Failure is logged and turned into one of three
 * OnboardingPhoneVerificationViewModelError objects on errorLiveData. The subscription is kept in
 * disposables, so it ends with the view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone

import io.reactivex.rxkotlin.addTo
import java.io.IOException
import pl.draribex.foapp.apputils.livedata.postEvent
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.VerifyRegistrationCodeUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import timber.log.Timber

/**
 * Checks the SMS code of the phone step; a valid code moves the onboarding on.
 */
class OnboardingPhoneVerificationStepViewModel(
    val onboardingProcessViewModel: OnboardingProcessViewModel,
    val reportShowAppViewUseCase: ReportShowAppViewUseCase,
    private val verifyRegistrationCodeUseCase: VerifyRegistrationCodeUseCase
) : BaseViewModel() {

    fun verifyRegistrationCode(phone: String, code: String) {
        verifyRegistrationCodeUseCase(phone, code)
            .subscribe({ onboardingProcessViewModel.goToNextStepEvent.postEvent() }, {
                Timber.e(it)
                errorLiveData.postValue(it.toVerificationError())
            })
            .addTo(disposables)
    }

    /**
     * The order of checks matters. A NetworkException of a code error type becomes CodeInvalid
     * before the connection checks run. An IOException, or an AppException of type
     * INTERNET_DISCONNECTED, becomes ConnectionError. Anything else, such as a NetworkException of
     * another type that is not an IOException, becomes GeneralError.
     */
    private fun Throwable.toVerificationError(): OnboardingPhoneVerificationViewModelError = when {
        this is NetworkException && errorType in CODE_ERRORS -> OnboardingPhoneVerificationViewModelError.CodeInvalid
        this is IOException || (this is AppException && type == AppException.Type.INTERNET_DISCONNECTED) ->
            OnboardingPhoneVerificationViewModelError.ConnectionError
        else -> OnboardingPhoneVerificationViewModelError.GeneralError
    }

    companion object {
        /**
         * These are the error types that mean the login or password is wrong or that the phone
         * verification token does not exist.
         */
        private val CODE_ERRORS = setOf(
            NetworkException.ErrorType.SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD,
            NetworkException.ErrorType.SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS
        )
    }
}

/**
 * The errors are Throwables so they fit errorLiveData, and they are objects, so an observer can
 * match them directly in a when.
 */
sealed class OnboardingPhoneVerificationViewModelError : Throwable() {
    object CodeInvalid : OnboardingPhoneVerificationViewModelError()
    object ConnectionError : OnboardingPhoneVerificationViewModelError()
    object GeneralError : OnboardingPhoneVerificationViewModelError()
}
