/*
 * Renders a RelatedLinkUi into the related link layout by setting it as the binding's item
 * variable, with no further view changes or click handling in this code.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.links

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.RelatedLinkItemBinding
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi

class RelatedLinkRenderer : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.related_link_item

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val itemUi = item as RelatedLinkUi

        (holder.binding as RelatedLinkItemBinding).item = itemUi
    }
}
