/*
 * Renders one season chip in a list. It binds a SeasonUi to a card_season binding, labels the chip
 * with the season number, and passes the season id to clickAction when the chip is clicked.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.renderer.item

import androidx.annotation.LayoutRes
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardSeasonBinding
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi

data class SeasonUiRenderer(val clickAction: (Int) -> Unit) : BaseRenderer() {
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.card_season

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val seasonItem = item as SeasonUi
        holder.binding as CardSeasonBinding
        holder.binding.season = seasonItem

        holder.binding.seasonChip.clickWithThrottle(3000L) {
            clickAction(seasonItem.id)
        }

        // Only the literal "%d" token is replaced, without String.format, so for number 3 each
        // "%d" in the resource becomes "3".
        holder.binding.seasonChip.text = ResProvider.getString(R.string.season_number).replace("%d", seasonItem.number.toString())
    }
}
