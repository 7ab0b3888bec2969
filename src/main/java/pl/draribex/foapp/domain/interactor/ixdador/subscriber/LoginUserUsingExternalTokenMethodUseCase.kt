package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SocialLoginType
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LoginUserUsingExternalTokenMethodUseCase(
    private val repo: IxdaDorRepo
) {
    /**
     * Signs in with a token the social provider of the given type issued.
     */
    operator fun invoke(token: String, loginType: SocialLoginType): Single<SubscriberDetail> =
        repo.loginUsingExternalToken(token, loginType)
}
