package pl.draribex.foapp.domain.interactor.ixdador.ads

import javax.inject.Inject
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetDetailScreenBannerAdConfigUseCase @Inject constructor(
  private val repo: IxdaDorRepo,
  private val logger: DevLogger
) {
  /**
   * The banner of the detail screen in the ad system the API info names, placed by the platform
   * settings and keyed by the title, the product slug and the brand. Returns null, with a
   * warning logged, when no ad system is set for it.
   */
  operator fun invoke(title: String, productSlug: String, brand: String): BannerAdConfig? {
    val apiInfo = repo.getApiInfo()
    val adSystem = apiInfo?.adSystemForDetailScreenAd
    val spaceId = when (adSystem) {
      BannerAdConfig.AdSystem.FREEWHEEL -> apiInfo.platformSettings.freewheelDetailScreenAdUnit
      BannerAdConfig.AdSystem.AD_OCEAN -> apiInfo.platformSettings.adOceanDetailScreenPlacementId
      else -> null
    }
    return if (adSystem != null && spaceId != null) {
      BannerAdConfig(adSystem, spaceId, listOf(title, productSlug, brand))
    } else {
      logger.w(
        TAG_GET_DETAIL_SCREEN_BANNER_AD_CFG_UC,
        "Cannot find DetailScreenBannerAdConfig info based on configuration - 'detailScreenBanner' is not set."
      )
      null
    }
  }

  private companion object {
    const val TAG_GET_DETAIL_SCREEN_BANNER_AD_CFG_UC = "GetDetailScreenBannerAdConfigUC"
  }
}
