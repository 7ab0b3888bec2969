/*
 * One search entry: a nullable name plus the item type it stands for.
 */
package pl.draribex.foapp.domain.model.search

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class SearchSectionItem(val name: String?, val type: IxdaDorItem.Type)
