/*
 * One search section: an optional name that defaults to null, and a required type.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

@JsonClass(generateAdapter = true)
data class SearchSectionPojo(
    val name: String? = null,
    val type: IxdaDorItemTypePojo
)
