package pl.draribex.foapp.domain.model

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * An item known only by its id and type, enough to fetch the full product.
 */
data class Item(
    val id: Int,
    val type: IxdaDorItem.Type
)
