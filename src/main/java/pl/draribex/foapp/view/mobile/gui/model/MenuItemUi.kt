/*
 * Adapts a domain MenuItem into a menu list row. The primary constructor is private, so instances
 * come only from the MenuItem constructor, which maps its fields. DiffUtil then pairs rows by id
 * and redraws a row when any of its properties differs.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType

data class MenuItemUi private constructor(
    val id: Int,
    @JvmField val icon: Uri,
    @JvmField val label: String,
    val inAppLink: Deeplink,
    @JvmField var isSelected: Boolean,
    val menuItemType: MenuItemType,
) : EnumRenderableListItem<MenuItemType> {

    /**
     * orderNumber becomes the row id, and a null iconUrl yields Uri.EMPTY rather than a null icon.
     */
    constructor(item: MenuItem, isSelected: Boolean) : this(
        item.orderNumber,
        item.iconUrl
            ?.let { Uri.parse(it) }
            ?: Uri.EMPTY,
        item.name,
        item.url,
        isSelected,
        item.displayType,
    )

    /**
     * Exposes the item's display type as the enum value that EnumRenderableListItem requires.
     */
    override val enumItem: MenuItemType get() = menuItemType

    override val itemCallback: DiffUtil.ItemCallback<MenuItemUi> get() {
        return DIFF_CALLBACK
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<MenuItemUi> =
            object : DiffUtil.ItemCallback<MenuItemUi>() {
                override fun areItemsTheSame(
                    oldItem: MenuItemUi,
                    newItem: MenuItemUi,
                ): Boolean {
                    // Because id comes from orderNumber, two items with equal order numbers count
                    // as the same row.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: MenuItemUi,
                    newItem: MenuItemUi,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
