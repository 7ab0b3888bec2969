/*
 * Converts a server search-section pojo into a domain item that holds its name, empty if missing,
 * and its item type. The type goes through an extension that maps each server item type to the
 * domain one. It renames LIVE to OTT_LIVE and PROGRAMME to OTT_PROGRAMME, and sends any unlisted
 * value to NOT_KNOWN.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchSectionPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.search.SearchSectionItem

object SearchSectionConverter : Converter<Nothing, SearchSectionPojo, SearchSectionItem> {
    override fun pojoToDomain(pojoModel: SearchSectionPojo): SearchSectionItem =
        SearchSectionItem(
            name = pojoModel.name ?: "",
            type = pojoModel.type.toDomain()
        )

    /**
     * Nothing has no values, so this entity conversion can never be called.
     */
    override fun entityToDomain(entityModel: Nothing): SearchSectionItem = TODO()
}

/**
 * Used by pojoToDomain above. Values without their own branch fall to NOT_KNOWN, so no server type
 * makes this throw.
 */
internal fun IxdaDorItemTypePojo.toDomain(): IxdaDorItem.Type =
    when (this) {
        IxdaDorItemTypePojo.VOD -> IxdaDorItem.Type.VOD
        IxdaDorItemTypePojo.LIVE -> IxdaDorItem.Type.OTT_LIVE
        IxdaDorItemTypePojo.SECTION -> IxdaDorItem.Type.SECTION
        IxdaDorItemTypePojo.PROGRAMME -> IxdaDorItem.Type.OTT_PROGRAMME
        IxdaDorItemTypePojo.CATCH_UP -> IxdaDorItem.Type.CATCH_UP
        IxdaDorItemTypePojo.BUNDLE -> IxdaDorItem.Type.BUNDLE
        IxdaDorItemTypePojo.SERIAL -> IxdaDorItem.Type.SERIAL
        IxdaDorItemTypePojo.SEASON -> IxdaDorItem.Type.SEASON
        IxdaDorItemTypePojo.EPISODE -> IxdaDorItem.Type.EPISODE
        IxdaDorItemTypePojo.CLIP -> IxdaDorItem.Type.CLIP
        IxdaDorItemTypePojo.BANNER -> IxdaDorItem.Type.BANNER
        else -> IxdaDorItem.Type.NOT_KNOWN
    }
