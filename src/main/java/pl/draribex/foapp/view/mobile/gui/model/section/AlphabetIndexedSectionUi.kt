/*
 * Section model for the alphabet-indexed screen. It builds a BaseSectionUi with the fixed id -1
 * and the type code APP_INTERNAL.ordinal + 1, which is 7 + 1 = 8, and SectionType.of(8) reads back
 * as APP_INTERNAL. It keeps the row of index characters next to the items, and diffing looks at
 * both.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

/**
 * The app-internal section of items picked by their first character, with the row of index
 * characters above them (section_alphabet_indexed).
 */
class AlphabetIndexedSectionUi(
    override val title: String,
    layoutType: Int,
    @JvmField val indexChars: List<IndexCharUi>,
    items: List<SectionItemUi>
) : BaseSectionUi(-1, title, SectionType.APP_INTERNAL.ordinal + 1, layoutType, items) {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AlphabetIndexedSectionUi>() {
            // Every instance has id -1, so any two alphabet sections count as the same row, and an
            // update shows as a change of that one row.
            override fun areItemsTheSame(oldItem: AlphabetIndexedSectionUi, newItem: AlphabetIndexedSectionUi) =
                oldItem.id == newItem.id

            // The title is not compared. A new selection in indexChars, or new items, marks the
            // row changed.
            override fun areContentsTheSame(oldItem: AlphabetIndexedSectionUi, newItem: AlphabetIndexedSectionUi) =
                oldItem.indexChars == newItem.indexChars && oldItem.items == newItem.items
        }
    }
}
