package pl.draribex.foapp.domain.interactor.ixdador.auth

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo

class GetMyAccountRedirectUriUseCase
@Inject constructor(private val repo: SubscriberLoginRedirectRepo) {
  // Passes quitOnLogout on to the repository without checking it.
  operator fun invoke(quitOnLogout: String) = repo.getMyAccountRedirectUri(quitOnLogout)
}
