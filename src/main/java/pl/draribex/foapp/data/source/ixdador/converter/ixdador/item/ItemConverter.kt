package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.toDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.foapp.domain.model.Item

/**
 * An item known only by id and type; a missing id is -123.
 */
object ItemConverter : Converter<Nothing, ItemPojo, Item> {
    override fun pojoToDomain(pojoModel: ItemPojo): Item = Item(pojoModel.id ?: -123, pojoModel.type.toDomain())
}
