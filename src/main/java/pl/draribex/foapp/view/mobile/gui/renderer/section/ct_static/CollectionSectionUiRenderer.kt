/*
 * Draws one section row: a title, an optional "view all" link with an arrow, and a horizontal
 * inner list of item cards. Each holder's inner RecyclerView is set up once when the holder is
 * created, with a layout manager, the shared view pool, a decoration and an adapter. Binding then
 * sets the section, shows or hides the link, and attaches or clears click handlers. It also
 * restores the inner list's scroll position for that section. The link, the title and the trailing
 * "view all" card all report a ShowMoreSectionItemUi to onSectionClick.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.collections.toArrayMap
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.binding.setTextIfNotEmpty
import pl.draribex.foapp.view.mobile.databinding.SectionCollectionBinding
import pl.draribex.foapp.view.mobile.gui.managers.SectionScrollManager
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.observeAndSavePosition
import pl.draribex.foapp.view.mobile.gui.model.section.restorePosition
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.CollectionItemUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager

/**
 * clickAction goes to the item cards and onSectionClick to the section-level "show more" targets.
 * The optional scrollManager only feeds the inner adapter's position callbacks.
 */
data class CollectionSectionUiRenderer(
    val clickAction: (SectionItemUi) -> Unit,
    val onSectionClick: (ShowMoreSectionItemUi) -> Unit,
    val scrollManager: SectionScrollManager? = null
) : BaseRenderer() {

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        item as SectionUi
        val binding = holder.binding as SectionCollectionBinding
        binding.item = item
        binding.viewAllText.visibility =
            if (item.hasMoreData()) View.VISIBLE else View.GONE
        // The arrow shows only when the link is visible and already holds text. The label is set
        // at the end of this method, so this check sees the text the view holds before that call.
        binding.arrowForwardImageView.visibility =
            if (binding.viewAllText.visibility == View.VISIBLE && binding.viewAllText.text.isNotEmpty()) View.VISIBLE else View.GONE
        // Holders are reused across sections, so the else branch clears any listeners left from an
        // earlier bind. The title is clickable only when the section has more data.
        if (binding.viewAllText.visibility == View.VISIBLE) {
            binding.viewAllText.clickWithThrottle {
                onSectionClick.invoke(item.toShowMoreClick())
            }
            binding.sectionName.clickWithThrottle {
                onSectionClick.invoke(item.toShowMoreClick())
            }
        } else {
            binding.viewAllText.setOnClickListener(null)
            binding.sectionName.setOnClickListener(null)
        }
        // Brings the inner list back to the scroll position stored for this section.
        binding.itemLine.restorePosition(item)
        setTextIfNotEmpty(binding.viewAllText, item.viewAllLabel)
    }

    override fun getLayoutId(): Int = R.layout.section_collection

    /**
     * Runs once per created holder, so the inner list is not rebuilt on each bind. The pool passed
     * in is shared by every inner list.
     */
    override fun onCreateViewHolderCallback(
        binding: ViewDataBinding,
        pool: RecyclerView.RecycledViewPool
    ) {
        binding as SectionCollectionBinding
        binding.itemLine.let { recyclerView ->
            recyclerView.layoutManager =
                ScalingItemsLinearLayoutManager(binding.root.context)
            recyclerView.setRecycledViewPool(pool)
            recyclerView.addItemDecoration(SectionItemDecorator())
            // The adapter maps an item's class to a layout id, then the layout id to a renderer.
            // Any class not listed falls back to NotImplementedUiRenderer. The last three
            // arguments are all null when scrollManager is null.
            recyclerView.adapter = ClassRendererAdapter(
                DefaultDiffCallback<RenderableListItem>(),
                ClassRendererResolver(
                    linkedMapOf<Class<*>, Int>(
                        GenericMediaItemUi::class.java to R.layout.collection_item_ui,
                        ShowMoreSectionItemUi::class.java to R.layout.item_collection_view_all
                    ).toArrayMap(),
                    linkedMapOf(
                        R.layout.collection_item_ui to CollectionItemUiRenderer(clickAction),
                        R.layout.item_collection_view_all to CollectionViewAllUiRenderer(
                            onSectionClick
                        )
                    ).toArrayMap()
                ),
                NotImplementedUiRenderer(),
                pool,
                scrollManager?.let { it::saveLastSeenPositionCallback },
                scrollManager?.let { it::getLastSeenPositionCallback },
                scrollManager?.let { recyclerView.layoutManager as LinearLayoutManager }
            )
        }
        // The lambda reads binding.item when it is called, not when it is registered. Positions
        // are therefore saved for whichever section is bound at that time.
        binding.itemLine.observeAndSavePosition { binding.item }
    }


}

// Builds the "show more" item that opens the whole section.
private fun SectionUi.toShowMoreClick() = ShowMoreSectionItemUi(
    title = title.toString(),
    id = id,
    isCatalog = isCatalog,
    deeplink = deeplink,
    autoplay = autoplay,
    viewAllLabel = viewAllLabel
)
