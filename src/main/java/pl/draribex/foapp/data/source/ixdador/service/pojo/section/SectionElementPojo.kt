/*
 * Wraps one optional section item, which stays null when absent at construction.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class SectionElementPojo(
    val item: IxdaDorItemPojo? = null
)
