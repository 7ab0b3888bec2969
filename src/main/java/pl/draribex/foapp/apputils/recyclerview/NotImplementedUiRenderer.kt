/*
 * Fallback renderer that labels a row with the item's enum constant name, or its class name
 * otherwise. It then hides the row.
 */
package pl.draribex.foapp.apputils.recyclerview

import android.view.View
import pl.draribex.foapp.apputils.R
import pl.draribex.foapp.apputils.databinding.SectionNotImplementedBinding

data class NotImplementedUiRenderer(
    val id: String = ""
) : BaseRenderer() {

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        // This cast throws for a holder inflated from any other layout.
        val vh = holder.binding as SectionNotImplementedBinding
        if (item is EnumRenderableListItem<*> ) {
            vh.type.text = item.enumItem.name
        } else vh.type.text = item.javaClass.name

        // Placeholder item is kept hidden
        vh.root.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.section_not_implemented
    }
}
