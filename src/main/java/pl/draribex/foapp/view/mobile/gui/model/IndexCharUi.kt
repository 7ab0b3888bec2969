/*
 * Represents one selectable index character in a RecyclerView list, with a single DiffUtil
 * callback shared by all instances.
 */
package pl.draribex.foapp.view.mobile.gui.model

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

data class IndexCharUi(
    val indexChar: String,
    var isSelected: Boolean
) : RenderableListItem {
    override val itemCallback: DiffUtil.ItemCallback<IndexCharUi> get() {
        return DIFF_CALLBACK
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<IndexCharUi> =
            object : DiffUtil.ItemCallback<IndexCharUi>() {
                override fun areItemsTheSame(
                    oldItem: IndexCharUi, newItem: IndexCharUi
                ): Boolean {
                    // Rows keep their identity by their character, so a duplicate character would
                    // be taken for the same row.
                    return oldItem.indexChar == newItem.indexChar
                }

                override fun areContentsTheSame(
                    oldItem: IndexCharUi, newItem: IndexCharUi
                ): Boolean {
                    // Equality includes isSelected, so a new instance with the selection flipped
                    // is redrawn.
                    return oldItem == newItem
                }
            }
    }
}
