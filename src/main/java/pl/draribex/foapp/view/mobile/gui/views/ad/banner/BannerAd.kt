/*
 * Common banner contract: attach to a container, load from a BannerAdConfig, and report ad
 * presence through a callback.
 */
package pl.draribex.foapp.view.mobile.gui.views.ad.banner

import android.view.ViewGroup
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

interface BannerAd {

    var adVisibilityListener: ((hasAd: Boolean) -> Unit)?

    fun loadAd(config: BannerAdConfig)

    fun bindAdContainer(adContainer: ViewGroup)
}
