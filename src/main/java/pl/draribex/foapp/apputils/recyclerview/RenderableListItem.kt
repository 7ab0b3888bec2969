package pl.draribex.foapp.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

interface RenderableListItem {
    /**
     * @return In order to specify how to calculate diff of given item override this property
     * with your own [DiffUtil.ItemCallback] implementation
     */
    val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
}
