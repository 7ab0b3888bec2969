/*
 * Models a selectable category row for recycler lists. Its DiffUtil callback treats two rows as
 * the same item when their ids match. It treats their contents as unchanged only when every
 * constructor field is equal, isSelected included.
 */
package pl.draribex.foapp.view.mobile.gui.model

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

data class CategoryUi(
    @JvmField val id: Int,
    val label: String,
    val key: String,
    @JvmField val name: String,
    var isSelected: Boolean = false
) : RenderableListItem {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem> get() = DIFF_CALLBACK

    companion object {

        /**
         * This placeholder has id -1 and empty strings, so it can stand for "no category" without
         * a nullable type.
         */
        val NONE = CategoryUi(-1, "", "", "")

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryUi>() {
            override fun areItemsTheSame(oldItem: CategoryUi, newItem: CategoryUi): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CategoryUi, newItem: CategoryUi): Boolean =
                oldItem == newItem
        }
    }
}
