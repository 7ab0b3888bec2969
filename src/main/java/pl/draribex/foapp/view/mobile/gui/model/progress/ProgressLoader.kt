/*
 * Placeholder list item with no data of its own; HorizontalProgressRenderer draws it. Because it
 * has no fields, nothing can tell two loaders apart.
 */
package pl.draribex.foapp.view.mobile.gui.model.progress

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * Stand-in row shown while a list's items are being loaded (horizontal_progress_item).
 */
class ProgressLoader : RenderableListItem {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        /** All loaders are alike: one loader replaces another without a change. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressLoader>() {
            // Returning true without looking at the items means any two loaders match. A loader
            // kept at the end of a list across updates stays in place instead of being removed and
            // inserted again.
            override fun areItemsTheSame(oldItem: ProgressLoader, newItem: ProgressLoader) = true

            override fun areContentsTheSame(oldItem: ProgressLoader, newItem: ProgressLoader) = true
        }
    }
}
