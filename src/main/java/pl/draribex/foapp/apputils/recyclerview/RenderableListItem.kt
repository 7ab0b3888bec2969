package pl.draribex.foapp.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

interface RenderableListItem {
    /**
     * @return In order to specify how to calculate diff of given item override this method
     * with your own [DiffUtil.ItemCallback] implementation
     */
    fun getItemCallback(): DiffUtil.ItemCallback<out RenderableListItem>
}
