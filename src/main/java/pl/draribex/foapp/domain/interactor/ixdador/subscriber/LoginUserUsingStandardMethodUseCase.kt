/*
 * Passes the username and password to the repository's standard sign-in and returns its Single
 * unchanged, so any error comes from the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LoginUserUsingStandardMethodUseCase(
    private val repo: IxdaDorRepo
) {
    /**
     * Signs in with the login and password.
     */
    operator fun invoke(username: String, password: String): Single<SubscriberDetail> =
        repo.loginUsingStandardMethod(username, password)
}
