/*
 * Holds an in-memory map of IxdaDorItem objects keyed by id and type; setItem replaces any earlier
 * entry with an equal key.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object BookmarkItemDao {

    @JvmField
    val items = HashMap<IxdaDorItem.Key, IxdaDorItem>()

    @JvmStatic
    fun setItem(item: IxdaDorItem) {
        items[IxdaDorItem.Key(item.id, item.type)] = item
    }

}
