package pl.draribex.foapp.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * Delegates to the item's own callback, but only when both items have the same concrete class.
 */
class DefaultDiffCallback<T : RenderableListItem> : DiffUtil.ItemCallback<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val listItem1 = oldItem as RenderableListItem
        val listItem2 = newItem as RenderableListItem
        // The class check runs first, so the cast callback only ever sees two items of one type.
        return listItem1::class == listItem2::class && (listItem1.getItemCallback() as DiffUtil.ItemCallback<Any>)
            .areItemsTheSame(oldItem, newItem)
    }

    @Suppress("UNCHECKED_CAST")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val listItem1 = oldItem as RenderableListItem
        val listItem2 = newItem as RenderableListItem
        return listItem1::class == listItem2::class && (listItem1.getItemCallback() as DiffUtil.ItemCallback<Any>)
            .areContentsTheSame(oldItem, newItem)
    }

    /**
     * No payload, so every changed item is rebound in full.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
}
