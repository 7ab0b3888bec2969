/*
 * Chooses the FreeWheel settings to use. It returns FreeWheelInfo.NOT_PROVIDED when the repository
 * has no API info or the subscriber detail says no ads, and otherwise the API info's own FreeWheel
 * settings.
 */
package pl.draribex.foapp.domain.interactor.ixdador.ads

import javax.inject.Inject

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetFreewheelConfigurationUseCase @Inject constructor(
  private val repo: IxdaDorRepo,
  private val logger: DevLogger
) {

  operator fun invoke(): FreeWheelInfo {
    // Missing API info is logged as an error and answered with NOT_PROVIDED instead of throwing,
    // and the subscriber detail is never read in that case.
    val apiInfo = repo.getApiInfo() ?: run {
      logger.e(
        TAG_GET_FREEWHEEL_CONFIGURATION_UC,
        "Cannot get FreeWheelInfo - apiInfo is null. This should not happen!"
      )
      return FreeWheelInfo.NOT_PROVIDED
    }

    return if (repo.getSubscriberDetail().isNoAds) {
      FreeWheelInfo.NOT_PROVIDED
    } else {
      apiInfo.freeWheelInfo
    }
  }

  private companion object {
    const val TAG_GET_FREEWHEEL_CONFIGURATION_UC = "GetFreewheelConfigurationUseCase"
  }
}
