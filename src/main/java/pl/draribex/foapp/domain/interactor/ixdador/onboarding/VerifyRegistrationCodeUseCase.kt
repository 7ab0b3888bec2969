package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase

/**
 * The code sent by SMS to a registered phone number signs the user in with that number.
 */
class VerifyRegistrationCodeUseCase(private val loginUseCase: LoginUserUsingStandardMethodUseCase) {
    operator fun invoke(phone: String, code: String): Completable = loginUseCase(phone, code).ignoreElement()
}
