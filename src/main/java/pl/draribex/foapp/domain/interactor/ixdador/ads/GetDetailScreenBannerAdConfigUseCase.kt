package pl.draribex.foapp.domain.interactor.ixdador.ads

import javax.inject.Inject

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetDetailScreenBannerAdConfigUseCase @Inject constructor(
  private val repo: IxdaDorRepo,
  private val logger: DevLogger
) {

  /**
   * Never returns null: a missing banner config is logged as a warning and replaced by
   * AdConfig.EMPTY.
   */
  operator fun invoke(): AdConfig =
    repo.detailScreenBannerAdConfig ?: run {
      logger.w(
        TAG_GET_DETAIL_SCREEN_BANNER_AD_CFG_UC,
        "Cannot find DetailScreenBannerAdConfig info based on configuration - 'detailScreenBanner' is not set."
      )
      AdConfig.EMPTY
    }

  private companion object {
    const val TAG_GET_DETAIL_SCREEN_BANNER_AD_CFG_UC = "GetDetailScreenBannerAdConfigUC"
  }
}
