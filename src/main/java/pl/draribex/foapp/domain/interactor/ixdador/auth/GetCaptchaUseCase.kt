package pl.draribex.foapp.domain.interactor.ixdador.auth

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetCaptchaUseCase @Inject constructor(
  private val repo: IxdaDorRepo
) {

  /**
   * Passes the repository's captcha result through unchanged.
   */
  operator fun invoke() = repo.getCaptcha()

}
