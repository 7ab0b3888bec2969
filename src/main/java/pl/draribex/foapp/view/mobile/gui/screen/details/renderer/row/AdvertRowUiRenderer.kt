/*
 * Shows a banner ad inside a details-list row. Each bind empties the container and resets the
 * holder's lifecycle to RESUMED. It then picks an ad implementation from the configured ad system,
 * attaches the ad to the container, ties the container's visibility to the ad's reports, and
 * starts loading with the same config. Ad systems other than the two handled here log a warning
 * and leave the container empty.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.getActivity
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig.AdSystem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.DetailsAdvertRowBinding
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.AdvertRowUi
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.AdOceanBannerAdView
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAd
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAdLayout
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.FreewheelBannerAdAdapter
import timber.log.Timber

class AdvertRowUiRenderer : BaseRenderer() {
    @LayoutRes
    override fun getLayoutId() = R.layout.details_advert_row

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        holder.binding as DetailsAdvertRowBinding

        item as AdvertRowUi

        // A recycled holder may still hold a previous item's ad view, so the container is cleared
        // before anything new is added.
        holder.binding.adContainer.removeAllViews()
        // Runs before the Freewheel adapter is built, since that adapter is given
        // holder.lifecycleRegistry.
        holder.recreateLifecycle(Lifecycle.State.RESUMED)

        val adConfig = item.adConfig
        val adContextData = item.adContextData
        val bannerAd: BannerAd? = when (adConfig.adSystem) {
            AdSystem.AD_OCEAN -> AdOceanBannerAdView(holder.binding.adContainer.context)
            // If no activity can be found from the container, the whole bind returns here, leaving
            // the already emptied container with no ad.
            AdSystem.FREEWHEEL -> getActivity(holder.binding.adContainer)?.let {
                FreewheelBannerAdAdapter(it, holder.lifecycleRegistry, BannerAdLayout.LEADERBOARD, adContextData)
            } ?: return
            else -> {
                Timber.w("Detail advert for adSystem=${adConfig.adSystem} is not yet implemented")
                null
            }
        }

        // bannerAd is null only in the else branch, so an unsupported system skips binding and
        // loading.
        bannerAd?.let { ad ->
            ad.bindAdContainer(holder.binding.adContainer)
            ad.adVisibilityListener = { visible ->
                holder.binding.adContainer.isVisible = visible
            }
            ad.loadAd(adConfig)
        }
    }
}
