/*
 * Renderer for collection cards that binds a GenericMediaItemUi into collection_item_ui. Only
 * items of that type may be routed here, otherwise the cast throws. The click callback is typed
 * for any SectionItemUi, and the bound item is passed to it as one.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CollectionItemUiBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

/**
 * Renders the cards of a collection section; a click on the item container passes the bound item
 * to clickAction.
 */
class CollectionItemUiRenderer(
    val clickAction: ((SectionItemUi) -> Unit)
) : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.collection_item_ui

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val itemUi = item as GenericMediaItemUi
        val binding = holder.binding as CollectionItemUiBinding
        binding.item = itemUi
        // Uses the same 3_000L throttle value as the banner renderer.
        binding.itemContainer.clickWithThrottle(3_000L) { clickAction(itemUi) }
    }
}
