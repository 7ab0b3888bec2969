package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase

//TODO zaimplementować
class VerifyRegistrationCodeUseCase(private val loginUseCase: LoginUserUsingStandardMethodUseCase) {}
