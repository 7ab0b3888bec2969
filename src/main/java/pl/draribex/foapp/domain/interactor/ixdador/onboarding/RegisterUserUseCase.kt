package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class RegisterUserUseCase(private val repo: IxdaDorRepo) {
    /**
     * Registers the login (an email or a phone number) with the accepted agreements.
     */
    operator fun invoke(login: String, captcha: String, agreements: Set<Agreement>): Completable =
        repo.register(login, captcha, agreements)
}
