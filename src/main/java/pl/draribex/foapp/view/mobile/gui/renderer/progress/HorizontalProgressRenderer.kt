/*
 * Renderer for ProgressLoader rows. It inflates horizontal_progress_item and hands the loader to
 * the binding; since the loader holds no data, this bind only sets the variable.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.progress

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.HorizontalProgressItemBinding
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader

/**
 * Renders the loader row shown while a list's items are being fetched.
 */
class HorizontalProgressRenderer : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.horizontal_progress_item

    /**
     * The cast requires the adapter to route only ProgressLoader here; any other item throws
     * ClassCastException.
     */
    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        (holder.binding as HorizontalProgressItemBinding).setItem(item as ProgressLoader)
    }
}
