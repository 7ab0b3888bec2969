/*
 * Shows one section as a two-span grid of item cards below a header, with an optional banner ad.
 * onCreateViewHolderCallback runs once per holder and sets up the inner list: layout manager,
 * decoration, the shared view pool and an adapter that picks a renderer by item class.
 * bindViewHolder runs for each section bound to that holder. It clears the old ad, renews the
 * holder lifecycle, binds the header and data, loads a Freewheel ad when one is configured and
 * restores the stored scroll position. Card clicks go to clickAction, and the show-more item and
 * header binder receive onSectionClick.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.collections.toArrayMap
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.ui.activity
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionTwoLinesBinding
import pl.draribex.foapp.view.mobile.gui.managers.SectionScrollManager
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.observeAndSavePosition
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.episode.SectionEpisodeUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsGridLayoutManager
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAdLayout
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.FreewheelBannerAdAdapter
import timber.log.Timber

class TwoLinesSectionUiRenderer(
    private val clickAction: (SectionItemUi) -> Unit,
    private val onSectionClick: (ShowMoreSectionItemUi) -> Unit,
    private val scrollManager: SectionScrollManager? = null
) :
    BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.section_two_lines

    private val decorator = SectionItemDecorator()
    private val commonSectionBinder = CommonSectionBinderImpl()

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val sectionUi = item as SectionUi
        val binding = holder.binding as SectionTwoLinesBinding
        // Holders are recycled, so an ad view left by the previous section would stay visible
        // without this.
        binding.adContainer.removeAllViews()
        // The ad adapter below is tied to holder.lifecycleRegistry, so the lifecycle must be
        // recreated before the adapter is built.
        holder.recreateLifecycle(Lifecycle.State.RESUMED)

        binding.debugText.visibility = View.GONE

        binding.item = sectionUi
        commonSectionBinder.bindHeader(binding.sectionHeader, sectionUi, onSectionClick)

        // With no adConfig, no ad is requested and the container stays empty after the clear
        // above.
        sectionUi.adConfig?.let { adConfig ->
            when (adConfig.adSystem) {
                BannerAdConfig.AdSystem.FREEWHEEL -> {
                    // If no activity can be found from the container, no ad is loaded.
                    binding.adContainer.activity?.let {
                        // A null siteSectionLabel is passed to the ad context as an empty string.
                        FreewheelBannerAdAdapter(
                            it,
                            holder.lifecycleRegistry,
                            BannerAdLayout.BRANDED_CAROUSEL,
                            AdContextData(sectionUi.siteSectionLabel ?: "")
                        ).apply {
                            bindAdContainer(binding.adContainer)
                            // The container is shown or hidden according to what the ad adapter
                            // reports, not left always visible.
                            adVisibilityListener = { visible ->
                                binding.adContainer.isVisible = visible
                            }
                            // Loading starts only after the container and listener are set, so a
                            // result reported during loading finds both in place.
                            loadAd(adConfig)
                        }
                    }
                }
                else -> Timber.w("Unsupported ad system for Two Line section: ${adConfig.adSystem}")
            }
        }

        binding.itemLine.apply {
            // Without this, a recycled holder would keep the previous section's scroll offset.
            scrollToPosition(sectionUi.firstVisibleItemPosition)
        }

    }

    override fun onCreateViewHolderCallback(
        binding: ViewDataBinding,
        recycledViewPool: RecyclerView.RecycledViewPool
    ) {
        val lineBinding = (binding as SectionTwoLinesBinding)
        lineBinding.itemLine.apply {
            // The grid has two spans.
            layoutManager =
                ScalingItemsGridLayoutManager(
                    lineBinding.root.context,
                    2,
                    0,
                    false
                )
            addItemDecoration(decorator)
            // The pool is shared, so card holders can move between sections instead of each list
            // inflating its own.
            setRecycledViewPool(recycledViewPool)
        }

        // The adapter is built once per holder and not on every bind. When scrollManager is null,
        // the save and restore callbacks and the layout manager are all passed as null.
        lineBinding.itemLine.adapter = ClassRendererAdapter(
            diffCallback = DefaultDiffCallback(),
            classRendererResolver = ClassRendererResolver.Builder()
                .registerRenderer(GenericMediaItemUi::class.java, MediaItemWideScreenUiRenderer { clickAction(it) })
                .registerRenderer(SectionEpisodeItemUi::class.java, SectionEpisodeUiRenderer { clickAction(it) })
                .registerRenderer(ShowMoreSectionItemUi::class.java, ViewAllUiRenderer { onSectionClick(it) })
                .build(),
            notImplementedUiRenderer = NotImplementedUiRenderer(),
            pool = recycledViewPool,
            savePositionCallback = scrollManager?.let { it::saveLastSeenPositionCallback },
            getLastPositionCallback = scrollManager?.let { it::getLastSeenPositionCallback },
            layoutManager = scrollManager?.let { lineBinding.itemLine.layoutManager as LinearLayoutManager }
        )

        // The lambda reads lineBinding.item when it runs, so it always sees the section bound at
        // that moment, not the first one.
        lineBinding.itemLine.observeAndSavePosition { lineBinding.item }
    }

    /**
     * Two renderers are equal only when their click handlers and scroll manager are equal, for
     * lambdas usually meaning the same instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoLinesSectionUiRenderer) return false

        if (clickAction != other.clickAction) return false
        if (onSectionClick != other.onSectionClick) return false
        if (scrollManager != other.scrollManager) return false

        return true
    }

    /**
     * This combines the same three values as equals, with 31 as the multiplier, and a null
     * scrollManager contributes 0.
     */
    override fun hashCode(): Int {
        var result = clickAction.hashCode()
        result = 31 * result + onSectionClick.hashCode()
        result = 31 * result + (scrollManager?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwoLinesSectionUiRenderer(clickAction=$clickAction, onSectionClick=$onSectionClick, scrollManager=$scrollManager)"
    }
}
