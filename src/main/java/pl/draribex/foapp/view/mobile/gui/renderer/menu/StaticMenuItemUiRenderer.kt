/*
 * Renderer for plain drawer entries. It binds a MenuItemUi into menu_item_static and reports taps
 * on menuItemContainer with that item, the same pattern the kids-mode row uses without the switch.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.menu

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.MenuItemStaticBinding
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi

/**
 * Renders a drawer menu entry (icon and label); a click passes the bound item to onClick.
 */
class StaticMenuItemUiRenderer(
    private val onClick: (MenuItemUi) -> Unit
) : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.menu_item_static

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val itemUi = item as MenuItemUi
        val binding = holder.binding as MenuItemStaticBinding
        binding.item = itemUi
        // setOnClickListener replaces the listener from any earlier bind, so a recycled row
        // reports its current entry.
        binding.menuItemContainer.setOnClickListener { onClick(itemUi) }
    }
}
