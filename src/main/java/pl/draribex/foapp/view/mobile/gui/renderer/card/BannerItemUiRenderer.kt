/*
 * Renderer for banner cards. It inflates card_banner, sets the binding's item and wires a
 * throttled click on the item container. The cast assumes the adapter routes only BannerItemUi
 * here; any other item throws ClassCastException.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardBannerBinding
import pl.draribex.foapp.view.mobile.gui.model.item.BannerItemUi

/**
 * Renders banner cards; a click on the item container passes the bound item to clickAction.
 */
class BannerItemUiRenderer(
    val clickAction: ((BannerItemUi) -> Unit)
) : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.card_banner

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        // itemUi is captured by the click lambda, so the callback reports the item bound at the
        // time of this bind.
        val itemUi = item as BannerItemUi
        (holder.binding as CardBannerBinding).item = itemUi
        (holder.binding as CardBannerBinding).itemContainer.clickWithThrottle(3_000L) { clickAction(itemUi) }
    }
}
