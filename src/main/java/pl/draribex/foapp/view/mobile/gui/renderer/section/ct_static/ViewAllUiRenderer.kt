/*
 * Binds the "view all" item at the end of a section list: it sets the label text and sends
 * throttled clicks to the optional callback with the bound item.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.binding.setTextIfNotEmpty
import pl.draribex.foapp.view.mobile.databinding.ItemViewAllBinding
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi

class ViewAllUiRenderer(private val callback: ((ShowMoreSectionItemUi) -> Unit)?): BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.item_view_all

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val url = item as ShowMoreSectionItemUi

        // A null callback clears the listener, so a recycled holder cannot fire a previous item's
        // click.
        if (callback != null) {
            holder.itemView.clickWithThrottle {
                callback.invoke(url)
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }

        // Pending data-binding updates are flushed now, so they run before the label below is set
        // directly and not after it.
        holder.binding.executePendingBindings()

        (holder.binding as ItemViewAllBinding).viewAllText.apply {
            setTextIfNotEmpty(this, url.viewAllLabel)
        }
    }

}
