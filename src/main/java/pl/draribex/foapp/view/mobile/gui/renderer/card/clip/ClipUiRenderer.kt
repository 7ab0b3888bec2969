/*
 * Renders ClipUi items into the clip card layout and hands the bound ClipUi to the caller's
 * clickAction when the item container is tapped.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card.clip

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardItemClipBinding
import pl.draribex.foapp.view.mobile.gui.model.ClipUi

class ClipUiRenderer(
    val clickAction: ((ClipUi) -> Unit)
) : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.card_item_clip

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        // The cast fails with ClassCastException for any item that is not a ClipUi, and the itemUi
        // captured here is what clickAction later receives.
        val itemUi = item as ClipUi
        (holder.binding as CardItemClipBinding).item = itemUi
        (holder.binding as CardItemClipBinding).itemContainer.setOnClickListener { clickAction(itemUi) }
        (holder.binding as CardItemClipBinding).itemContainer.clickWithThrottle(3_000) { clickAction(itemUi) }
    }
}
