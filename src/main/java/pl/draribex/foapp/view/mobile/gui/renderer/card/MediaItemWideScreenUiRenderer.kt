/*
 * Binds a GenericMediaItemUi into the wide-screen media card for a BaseRenderer list. getLayoutId
 * names the layout, and bindViewHolder fills it. bindViewHolder shows the time icon only for
 * OTT_PROGRAMME items and passes container clicks, through clickWithThrottle, to the clickAction
 * supplied by the caller.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card

import android.view.View
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardGenericMediaWhidescreenBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi

data class MediaItemWideScreenUiRenderer(
    val clickAction: ((GenericMediaItemUi) -> Unit)
) : BaseRenderer() {

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        // The cast throws ClassCastException for any other RenderableListItem, so register this
        // renderer only for GenericMediaItemUi items.
        val itemUi = item as GenericMediaItemUi
        (holder.binding as CardGenericMediaWhidescreenBinding).item = itemUi
        (holder.binding as CardGenericMediaWhidescreenBinding).timeIcon.visibility =
            if(itemUi .type == IxdaDorItem.Type.OTT_PROGRAMME ) View.VISIBLE else View.GONE
        (holder.binding as CardGenericMediaWhidescreenBinding).itemContainer.clickWithThrottle(3_000L) {
            clickAction(itemUi)
        }
    }

    override fun getLayoutId(): Int = R.layout.card_generic_media_whidescreen
}
