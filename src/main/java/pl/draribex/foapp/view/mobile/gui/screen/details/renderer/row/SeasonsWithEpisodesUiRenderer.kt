/*
 * Renders a details row that holds two nested lists, one of season chips and one of episode cards.
 * The nested adapters, layout manager and decoration are set up once per view holder in
 * onCreateViewHolderCallback, and they share the outer recycled view pool. bindViewHolder only
 * assigns the SeasonRowUi to the row's binding. Season clicks reach clickActionSeason as a season
 * id, and episode clicks reach clickActionEpisode as the clicked SectionItemUi.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.collections.toArrayMap
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.DetailsSeasonsWithEpisodesRowBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.item.SeasonUiRenderer

class SeasonsWithEpisodesUiRenderer(
    val clickActionEpisode: (SectionItemUi) -> Unit,
    val clickActionSeason: (Int) -> Unit,
) : BaseRenderer() {
    @LayoutRes
    override fun getLayoutId() = R.layout.details_seasons_with_episodes_row

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        holder.binding as DetailsSeasonsWithEpisodesRowBinding

        item as SeasonRowUi
        holder.binding.item = item
    }

    /**
     * Runs when a view holder is created, not on each bind, so a rebound row keeps its adapters
     * and decoration.
     */
    override fun onCreateViewHolderCallback(
        binding: ViewDataBinding,
        pool: RecyclerView.RecycledViewPool,
    ) {
        binding as DetailsSeasonsWithEpisodesRowBinding
        // Both nested lists use the outer pool, so card views can be reused across rows.
        binding.seasonLine.setRecycledViewPool(pool)
        // The resolver maps an item class to a layout id, then that id to a renderer. Here only
        // SeasonUi is mapped, to card_season and SeasonUiRenderer.
        binding.seasonLine.adapter = ClassRendererAdapter(
            diffCallback = DefaultDiffCallback(),
            classRendererResolver = ClassRendererResolver(
                mapOf<Class<*>, Int>(SeasonUi::class.java to R.layout.card_season).toArrayMap(),
                mapOf<Int, BaseRenderer>(
                    R.layout.card_season to SeasonUiRenderer { clickActionSeason(it) },
                ).toArrayMap(),
            ),
            notImplementedUiRenderer = NotImplementedUiRenderer(),
            pool = pool,
        )

        binding.episodeLine.layoutManager = ScalingItemsLinearLayoutManager(binding.root.context)
        binding.episodeLine.setRecycledViewPool(pool)
        // Item decorations accumulate on a RecyclerView, so adding this one here rather than in
        // bindViewHolder keeps it from stacking on each rebind.
        binding.episodeLine.addItemDecoration(SectionItemDecorator())
        // GenericMediaItemUi resolves to card_generic_media_whidescreen and
        // MediaItemWideScreenUiRenderer, which passes the clicked item on to clickActionEpisode.
        binding.episodeLine.adapter = ClassRendererAdapter(
            diffCallback = DefaultDiffCallback(),
            classRendererResolver = ClassRendererResolver(
                mapOf<Class<*>, Int>(GenericMediaItemUi::class.java to R.layout.card_generic_media_whidescreen).toArrayMap(),
                mapOf<Int, BaseRenderer>(
                    R.layout.card_generic_media_whidescreen to MediaItemWideScreenUiRenderer { clickActionEpisode(it) },
                ).toArrayMap(),
            ),
            notImplementedUiRenderer = NotImplementedUiRenderer(),
            pool = pool,
        )
    }
}
