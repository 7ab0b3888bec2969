/*
 * DiffUtil callback that requires both items to have the same concrete class. It then hands the
 * comparison to the old item's own itemCallback.
 */
package pl.draribex.foapp.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

class DefaultDiffCallback<T : RenderableListItem> : DiffUtil.ItemCallback<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        val listItem1 = oldItem as RenderableListItem
        val listItem2 = newItem as RenderableListItem
        // Checking the class first means each item's callback only ever receives items of its own
        // class.
        return listItem1::class == listItem2::class && (listItem1.itemCallback as DiffUtil.ItemCallback<Any>)
            .areItemsTheSame(oldItem, newItem)
    }

    @Suppress("UNCHECKED_CAST")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        val listItem1 = oldItem as RenderableListItem
        val listItem2 = newItem as RenderableListItem
        return listItem1::class == listItem2::class && (listItem1.itemCallback as DiffUtil.ItemCallback<Any>)
            .areContentsTheSame(oldItem, newItem)
    }

    /**
     * A null payload makes changed rows rebind in full.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
