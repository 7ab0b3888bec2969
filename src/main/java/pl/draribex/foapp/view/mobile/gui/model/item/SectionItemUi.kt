/*
 * The contract every section card meets, so renderers and click handlers can work with cards of
 * any kind. As a RenderableListItem, each card also supplies its own diff callback.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * One card of a section row: what the section renderers and click handlers read from any item.
 */
interface SectionItemUi : RenderableListItem {
    val id: Int
    val type: IxdaDorItem.Type
    val title: String
    val squareImage: String
    val autoplay: Boolean
    val wideHdImage: String
}
