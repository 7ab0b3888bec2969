/*
 * Shows a section as one featured item on top and a horizontal list of the remaining items below
 * it. bindViewHolder splits the section's items. The first goes to the mainItem view with a badge
 * and an action icon. A new SectionUi holding the rest is set on the binding for the itemLine
 * list. onCreateViewHolderCallback sets up itemLine once per view holder, with a scaling layout
 * manager, the shared pool and an adapter that picks a card renderer by item class. All of those
 * card renderers forward clicks to clickAction.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.banner

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import pl.draribex.foapp.apputils.collections.toArrayMap
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionBannerPagerBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.managers.SectionScrollManager
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.model.item.BannerItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.MediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.BannerItemUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.clip.ClipUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.episode.SectionEpisodeUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager
import pl.draribex.foapp.view.mobile.gui.views.BadgeView

class BannerSectionUiRenderer(
    val fragment: BaseFragment,
    val clickAction: (SectionItemUi) -> Unit,
    val scrollManager: SectionScrollManager? = null
) : BaseRenderer() {

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        // The cast throws if the item is not a SectionUi, so this renderer must only be used for
        // SectionUi items.
        item as SectionUi
        // Working on a new mutable copy means removing the featured item leaves item.items
        // unchanged.
        val items = item.items.toMutableList()
        // The first item is shown as the large banner, the rest go to the pager below it
        items.firstOrNull()?.let { banner ->
            (holder.binding as SectionBannerPagerBinding).mainItem.apply {
                setItem(banner)
                // Only ClipUi and MediaItemUi carry a badge here, and any other item type passes
                // null to setBadge.
                val badge = when (banner) {
                    is ClipUi -> banner.badge
                    is MediaItemUi -> banner.badge
                    else -> null
                }
                badgeView.setBadge(badge, BadgeView.Presentation.SECTION)
                // A Soon badge gets the info icon tinted black. Every other badge, and no badge at
                // all, gets the play icon in the red accent.
                val (iconRes, tintRes) = if (badge is ProductBadgeUiModel.Soon) {
                    R.drawable.ic_info to R.color._black_
                } else {
                    R.drawable.ic_play to R.color.__profiles_red_accent
                }
                Glide.with(root.context).load(iconRes).into(action)
                action.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, tintRes))
                action.setOnClickListener { clickAction(banner) }
                // The action button is hidden for items whose type is BANNER, though its icon and
                // listener are still set.
                action.isVisible = banner.type != IxdaDorItem.Type.BANNER
            }
            // With five items, index 0 fills mainItem and the list shows the other four. With no
            // items, this block is skipped and the list is bound to an empty list.
            items.removeAt(0)
        }
        (holder.binding as SectionBannerPagerBinding).item = SectionUi(
            id = item.id,
            title = item.title,
            type = item.type,
            layoutType = item.layoutType,
            items = items,
            deeplink = item.deeplink,
            isCatalog = item.isCatalog,
            adConfig = item.adConfig,
            siteSectionLabel = item.siteSectionLabel,
            autoplay = item.autoplay,
            viewAllLabel = item.viewAllLabel
        )
    }

    override fun getLayoutId(): Int = R.layout.section_banner_pager

    /**
     * A single decorator instance is added to every itemLine created by this renderer.
     */
    val decorator = SectionItemDecorator()

    override fun onCreateViewHolderCallback(binding: ViewDataBinding, pool: RecyclerView.RecycledViewPool) {
        (binding as SectionBannerPagerBinding).itemLine.apply {
            // Each view holder gets its own layout manager, because a layout manager can be
            // attached to only one RecyclerView.
            layoutManager = ScalingItemsLinearLayoutManager(binding.root.context)
            // The pool handed in is shared, so card views can be reused across every list that
            // receives the same pool.
            setRecycledViewPool(pool)
            addItemDecoration(decorator)
            // Items are matched to card renderers by class. Items of an unregistered class go to
            // NotImplementedUiRenderer.
            val builder = ClassRendererResolver.Builder()
            builder.registerRenderer(GenericMediaItemUi::class.java, MediaItemWideScreenUiRenderer { clickAction(it) })
            builder.registerRenderer(ClipUi::class.java, ClipUiRenderer { clickAction(it) })
            builder.registerRenderer(SectionEpisodeItemUi::class.java, SectionEpisodeUiRenderer { clickAction(it) })
            builder.registerRenderer(BannerItemUi::class.java, BannerItemUiRenderer { clickAction(it) })
            adapter = ClassRendererAdapter(
                DefaultDiffCallback(),
                ClassRendererResolver(builder.classResolverMap.toArrayMap(), builder.viewHolderResolverMap.toArrayMap()),
                NotImplementedUiRenderer(),
                pool,
                null,
                null,
                null
            )
            // Posting runs the scroll after the views are laid out, so the list starts at its
            // first item.
            binding.itemLine.post { binding.itemLine.scrollToPosition(0) }
        }
    }

    /**
     * Equality follows the three constructor values. Lambdas compare by reference, so two
     * renderers built with separate click lambdas are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerSectionUiRenderer) return false

        if (fragment != other.fragment) return false
        if (clickAction != other.clickAction) return false
        if (scrollManager != other.scrollManager) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fragment.hashCode()
        result = 31 * result + clickAction.hashCode()
        // A null scrollManager adds 0 to the hash, which keeps it in step with equals treating two
        // nulls as equal.
        result = 31 * result + (scrollManager?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannerSectionUiRenderer(fragment=$fragment, clickAction=$clickAction, scrollManager=$scrollManager)"
    }

}
