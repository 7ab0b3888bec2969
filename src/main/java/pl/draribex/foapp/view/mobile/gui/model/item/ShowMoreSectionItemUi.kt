/*
 * Model of a section's view-all link. It carries only what is needed to open the section (id,
 * deeplink and catalog flag) plus the label and autoplay flag, not the section's items. It appears
 * in lists as a RenderableListItem.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.Deeplink

/**
 * The "view all" target of a section: the header link and the trailing tile open the section it
 * names, as a catalog when isCatalog is set, otherwise through its deeplink.
 */
data class ShowMoreSectionItemUi(
    val id: Int,
    val title: String,
    val deeplink: Deeplink,
    val viewAllLabel: String,
    val isCatalog: Boolean,
    val autoplay: Boolean
) : RenderableListItem {

    /** The id of the section this item opens. */
    val sectionId: Int
        get() = id

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowMoreSectionItemUi>() {
            // Identity is the id, which is also sectionId, so two links to the same section count
            // as one item.
            override fun areItemsTheSame(oldItem: ShowMoreSectionItemUi, newItem: ShowMoreSectionItemUi): Boolean =
                oldItem.id == newItem.id

            // Data-class equality compares every field, so a new viewAllLabel or deeplink alone
            // marks the link changed.
            override fun areContentsTheSame(oldItem: ShowMoreSectionItemUi, newItem: ShowMoreSectionItemUi): Boolean =
                oldItem == newItem
        }
    }
}
