/*
 * Draws the "view all" card at the end of a section's inner list. A throttled tap anywhere on the
 * card passes the bound ShowMoreSectionItemUi to the callback.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.binding.setTextIfNotEmpty
import pl.draribex.foapp.view.mobile.databinding.ItemCollectionViewAllBinding
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi

class CollectionViewAllUiRenderer(
    val callback: (ShowMoreSectionItemUi) -> Unit
) : BaseRenderer() {

    override fun bindViewHolder(vh: BaseViewHolder, item: RenderableListItem) {
        item as ShowMoreSectionItemUi
        val binding = vh.binding as ItemCollectionViewAllBinding
        // The listener is replaced on every bind, so a reused holder reports its current item.
        vh.itemView.clickWithThrottle {
            callback(item)
        }
        // Applies pending data-binding updates before the label is written directly to the view.
        binding.executePendingBindings()
        setTextIfNotEmpty(binding.viewAllText, item.viewAllLabel)
    }

    override fun getLayoutId(): Int = R.layout.item_collection_view_all
}
