/*
 * Renderer for category drop-down rows. It binds a CategoryUi and sends clicks on the whole row to
 * a Listener given at construction, so the drop-down's owner, not the renderer, decides what
 * choosing a category does.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.menu

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CategorySelectorItemBinding
import pl.draribex.foapp.view.mobile.gui.model.CategoryUi

/**
 * Renders one entry of the catalog's category drop-down; a click passes the category to the
 * listener.
 */
class CategoryDropDownMenuItemUiRenderer(
    private val listener: Listener
) : BaseRenderer() {

    interface Listener {
        fun onItemClicked(item: CategoryUi)
    }

    override fun getLayoutId(): Int = R.layout.category_selector_item

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val itemUi = item as CategoryUi
        val binding = holder.binding as CategorySelectorItemBinding
        binding.item = itemUi
        // The listener sits on the root view, so a tap anywhere on the row counts. It is replaced
        // on each bind, so a recycled row reports its current category.
        binding.root.setOnClickListener { listener.onItemClicked(itemUi) }
    }
}
