/*
 * Renderer for the kids-mode drawer row. The switch state is not stored in the item: it is read
 * from isKidsMode at bind time, so it reflects the mode only as of the last bind. After the mode
 * changes, the row shows the new state once it is bound again.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.menu

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.MenuKidSwitcherBinding
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi

/**
 * Renders the drawer's kids-mode entry: the switch shows whether kids mode is on, and a tap on the
 * row passes the item (whose deeplink switches the mode) to onClick.
 */
class KidsModeMenuItemUiRenderer(
    private val onClick: (MenuItemUi) -> Unit,
    private val isKidsMode: () -> Boolean
) : BaseRenderer() {

    override fun getLayoutId(): Int = R.layout.menu_kid_switcher

    override fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem) {
        val itemUi = item as MenuItemUi
        val binding = holder.binding as MenuKidSwitcherBinding
        binding.item = itemUi
        // isKidsMode is called on each bind. For example, a row rebound after kids mode is
        // switched on shows the switch checked.
        binding.kidModeSwitch.isChecked = isKidsMode()
        // The switch only shows the mode; taps go to the row.
        binding.kidModeSwitch.isClickable = false
        binding.menuItemContainer.setOnClickListener { onClick(itemUi) }
    }
}
