/*
 * Describes one season entry in a selectable list, with flags for selection, number display and
 * last position. It gives a shared diff callback that compares entries by data-class equality over
 * all six fields.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.item

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

data class SeasonUi(
    val id: Int,
    val title: String,
    val number: Int,
    @JvmField val isSelected: Boolean,
    val showSeasonNumber: Boolean,
    val isLastItem: Boolean,
) : RenderableListItem {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<SeasonUi> =
            object : DiffUtil.ItemCallback<SeasonUi>() {
                // Because identity is full equality, toggling isSelected makes DiffUtil see one
                // item removed and another inserted, not one item changed.
                override fun areItemsTheSame(
                    oldItem: SeasonUi,
                    newItem: SeasonUi,
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: SeasonUi,
                    newItem: SeasonUi,
                ): Boolean = oldItem == newItem
            }
    }
}
