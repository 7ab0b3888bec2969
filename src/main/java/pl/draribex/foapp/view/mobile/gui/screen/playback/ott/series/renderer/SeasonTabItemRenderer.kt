/*
 * Renders a SeasonTabItem tab: each bind fills the generated binding, sets the root view's
 * selected state from the item and makes a tap on the root pass that season to click.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SeasonItemTabBinding
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem

class SeasonTabItemRenderer(val click: (SeasonTabItem) -> Unit) : BaseRenderer() {
    public override fun getLayoutId(): Int {
        return R.layout.season_item_tab
    }

    /**
     * Throws ClassCastException if the item is not a SeasonTabItem or the binding is of another
     * type.
     */
    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        (item as SeasonTabItem).let { season ->
            (holder.binding as SeasonItemTabBinding).setItem(season)
            // Make sure UI state matches the season's selected flag.
            holder.binding.root.isSelected = season.selected
            // Rebound on each bind, replacing the listener left on a recycled view.
            holder.binding.root.setOnClickListener { click(season) }
        }
    }
}
