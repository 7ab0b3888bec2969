package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Single
import javax.inject.Inject
import pl.draribex.foapp.domain.model.CaptchaType

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetCaptchaUseCase @Inject constructor(
  private val repo: IxdaDorRepo
) {

  /**
   * Passes the repository's captcha image bytes through unchanged; forceUpdate asks for a new
   * image.
   */
  fun getCaptcha(captchaType: CaptchaType, forceUpdate: Boolean): Single<ByteArray> =
    repo.getCaptcha(captchaType, forceUpdate)

}
