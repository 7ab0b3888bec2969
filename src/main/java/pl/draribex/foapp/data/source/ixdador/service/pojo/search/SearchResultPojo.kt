/*
 * Holds a search response as a list of items, which is empty when none is given at construction.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.search

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class SearchResultPojo(
    val items: List<IxdaDorItemPojo> = emptyList()
)
