/*
 * Describes one details-screen section that holds the season list alongside the episodes shown for
 * them. The episodes are also handed to the base section as its items. It supplies its own diff
 * callback and the seasons-and-episodes RenderType.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.row

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi

@Suppress("MemberVisibilityCanBePrivate")
data class SeasonRowUi(
    override val title: String,
    @JvmField val seasons: List<SeasonUi>,
    @JvmField val episodes: List<GenericMediaItemUi>
) : BaseSectionUi(
    id = -1,
    title = title,
    type = 8,
    layoutType = 16,
    items = episodes
) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<SeasonRowUi> =
            object : DiffUtil.ItemCallback<SeasonRowUi>() {
                // Every SeasonRowUi passes -1 as its id, so any old and new row match as the same
                // item. Any change is then left to areContentsTheSame.
                override fun areItemsTheSame(
                    oldItem: SeasonRowUi,
                    newItem: SeasonRowUi
                ): Boolean = oldItem.id == newItem.id
                // Data-class equality covers title, seasons and episodes. Picking another season
                // changes a SeasonUi's isSelected, which makes this false and gets the row
                // rebound.
                override fun areContentsTheSame(
                    oldItem: SeasonRowUi,
                    newItem: SeasonRowUi
                ): Boolean = oldItem == newItem
            }
    }

    override val itemCallback: DiffUtil.ItemCallback<SeasonRowUi>
        get() = DIFF_CALLBACK

    override val enumItem: RenderType
        get() = RenderType.APP_INTERNAL__SEASONS_AND_EPISODES
}
