package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Single
import javax.inject.Inject
import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo

class GetMyAccountRedirectUriUseCase
@Inject constructor(private val repo: SubscriberLoginRedirectRepo) {
  /**
   * Fetches a login token and turns it into the URI of the account page that signs the user in
   * with it; fails when no URI can be built.
   */
  operator fun invoke(): Single<String> = repo.getLoginToken().map { loginToken ->
    repo.getMyAccountRedirectUri(loginToken)
      ?: throw IllegalStateException("Cannot build my account redirect uri")
  }
}
