/*
 * Renders a one-line section: each row holds a header and a nested horizontal RecyclerView of
 * cards. onCreateViewHolderCallback configures the nested list once per holder with a scaling
 * layout manager, the shared recycled view pool, a spacing decorator and an adapter that picks a
 * card renderer by item class. bindViewHolder then fills the header and restores the nested list's
 * scroll position for the bound section. Card clicks go to clickAction and view-all clicks go to
 * onSectionClick; a given scroll manager also lets the adapter save and read the last seen
 * position.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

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
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionOneLineBinding
import pl.draribex.foapp.view.mobile.gui.managers.SectionScrollManager
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.observeAndSavePosition
import pl.draribex.foapp.view.mobile.gui.model.section.restorePosition
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.clip.ClipUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.episode.SectionEpisodeUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager

/**
 * scrollManager is optional; when it is null the adapter gets no position callbacks and no layout
 * manager.
 */
data class OneLineSectionUiRenderer(
    private val clickAction: (SectionItemUi) -> Unit,
    private val onSectionClick: (ShowMoreSectionItemUi) -> Unit,
    private val scrollManager: SectionScrollManager? = null
) : BaseRenderer() {
    /**
     * This one binder instance, and the one decorator below, are shared by every view holder that
     * this renderer creates or binds.
     */
    private val commonSectionBinder = CommonSectionBinderImpl()

    private val decorator = SectionItemDecorator()

    override fun getLayoutId(): Int = R.layout.section_one_line

    /**
     * The nested list's position is restored last, after the header is bound, so that a reused row
     * shows where its own section was left rather than where the previous section was.
     */
    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        // The cast throws if a non-SectionUi item reaches this renderer; after it, item is
        // smart-cast for the rest of the method.
        item as SectionUi
        (holder.binding as SectionOneLineBinding).item = item

        (holder.binding as SectionOneLineBinding).sectionHeader.also {
            // Header clicks use the same onSectionClick as the view-all cards inside the list.
            commonSectionBinder.bindHeader(it, item, onSectionClick)
        }

        if (!item.autoplay) {
            (holder.binding as SectionOneLineBinding).itemLine.also {
                (it.adapter as? ClassRendererAdapter<*>)?.let { holder.bindingAdapterPosition }
            }
        }

        (holder.binding as SectionOneLineBinding).itemLine.restorePosition(item)
    }

    /**
     * Runs once per created holder, so the list setup here is not repeated on each bind.
     */
    override fun onCreateViewHolderCallback(
        binding: ViewDataBinding,
        sharedPool: RecyclerView.RecycledViewPool
    ) {
        (binding as SectionOneLineBinding).also {
            it.itemLine.also { recyclerView ->
                recyclerView.layoutManager =
                    ScalingItemsLinearLayoutManager(it.root.context)
                // A shared pool lets card view holders be reused across different section rows.
                recyclerView.setRecycledViewPool(sharedPool)

                // The same decorator instance is added to every nested list.
                recyclerView.addItemDecoration(decorator)

                // With a scroll manager, the layout manager set above is passed after a cast to
                // LinearLayoutManager, so ScalingItemsLinearLayoutManager must be one or the cast
                // throws; without a scroll manager all three position arguments are null.
                recyclerView.adapter = ClassRendererAdapter(
                    DefaultDiffCallback(),
                    ClassRendererResolver.Builder().apply {
                        // Each item class maps to its card renderer; the builder's maps are copied
                        // into ArrayMaps for the resolver.
                        registerRenderer(
                            GenericMediaItemUi::class.java,
                            MediaItemWideScreenUiRenderer(
                                clickAction
                            )
                        )
                        registerRenderer(ClipUi::class.java, ClipUiRenderer(clickAction))
                        registerRenderer(SectionEpisodeItemUi::class.java, SectionEpisodeUiRenderer(clickAction))
                        // A ShowMoreSectionItemUi inside the list renders as a view-all card wired
                        // to the same callback as the header.
                        registerRenderer(ShowMoreSectionItemUi::class.java, ViewAllUiRenderer(onSectionClick))
                    }.let { builder ->
                        ClassRendererResolver(
                            builder.classResolverMap.toArrayMap(),
                            builder.viewHolderResolverMap.toArrayMap()
                        )
                    },
                    NotImplementedUiRenderer(),
                    pool = sharedPool,
                    savePositionCallback = scrollManager?.let { it::saveLastSeenPositionCallback },
                    getLastPositionCallback = scrollManager?.let { it::getLastSeenPositionCallback },
                    layoutManager = scrollManager?.let { recyclerView.layoutManager as LinearLayoutManager }
                )
            }

            // The lambda supplies the section currently bound to this row, so a saved position
            // belongs to that section and restorePosition can read it back on a later bind.
            it.itemLine.observeAndSavePosition { it.item }
        }
    }
}
