/*
 * Binds a leaderboard section to its layout by creating a banner ad for the section's ad system
 * and loading it into the ad container. Each bind clears the container and recreates the holder
 * lifecycle at RESUMED, so a recycled holder starts from an empty container. The container is
 * shown or hidden according to the visibility reported by the banner. If there is no ad config,
 * the system is unsupported, or no activity is found, nothing is loaded.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_advertisement

import android.view.View

import androidx.lifecycle.Lifecycle

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.getActivity
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionLeaderboardBinding
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.AdOceanBannerAdView
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAd
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAdLayout
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.FreewheelBannerAdAdapter

import timber.log.Timber

class LeaderboardSectionUiRenderer : BaseRenderer() {

    override fun getLayoutId(): Int {
        return R.layout.section_leaderboard
    }

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val section = item as SectionUi
        val vhBinding = holder.binding as SectionLeaderboardBinding

        // Clearing first drops any ad view left from an earlier binding of this recycled holder.
        vhBinding.adContainer.removeAllViews()
        holder.recreateLifecycle(Lifecycle.State.RESUMED)

        // - start ads -------------------------------------
        vhBinding.debugText.visibility = View.GONE

        section.adConfig?.let { adConfig ->
            val bannerAd: BannerAd? = when (adConfig.adSystem) {
                BannerAdConfig.AdSystem.AD_OCEAN -> AdOceanBannerAdView(vhBinding.adContainer.context)

                // The Freewheel adapter needs an activity; when the container yields none,
                // bannerAd is null and no ad is loaded.
                BannerAdConfig.AdSystem.FREEWHEEL -> getActivity(vhBinding.adContainer)?.let { activity ->
                    FreewheelBannerAdAdapter(
                        activity,
                        holder.lifecycleRegistry,
                        BannerAdLayout.LEADERBOARD,
                        AdContextData(section.siteSectionLabel ?: "")
                    )
                }
                else -> {
                    Timber.w("Leaderboard for adSystem=${adConfig.adSystem} is not yet implemented")
                    null
                }
            }

            // The container is bound and the listener is set before loadAd, so the loaded ad has
            // somewhere to render and its visibility changes reach the container.
            bannerAd?.bindAdContainer(vhBinding.adContainer)
            bannerAd?.adVisibilityListener = { visible -> vhBinding.adContainer.visibility = if (visible) View.VISIBLE else View.GONE }
            bannerAd?.loadAd(adConfig)
        } // - end ads --------------------------------------
    }
}
