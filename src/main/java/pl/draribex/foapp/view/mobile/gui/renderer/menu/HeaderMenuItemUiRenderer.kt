/*
 * Supplies menu_item_header for the header row. Binding is left empty, so the item routed here is
 * never cast or read.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.menu

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R

/**
 * Renders the drawer menu's header row; it shows no item data.
 */
class HeaderMenuItemUiRenderer : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.menu_item_header

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
    }
}
