/*
 * Describes one season tab as an immutable list item whose shared DiffUtil callback matches tabs
 * by id and compares every field, so a changed number or selected flag refreshes the existing row.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

data class SeasonTabItem(val id: Int, @JvmField val number: Int, val selected: Boolean) : RenderableListItem {
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SeasonTabItem>() {
            override fun areItemsTheSame(oldItem: SeasonTabItem, newItem: SeasonTabItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SeasonTabItem, newItem: SeasonTabItem): Boolean {
                // Data-class equality covers id, number and selected, so toggling only the
                // selection still counts as a content change.
                return oldItem == newItem
            }
        }
    }
}
