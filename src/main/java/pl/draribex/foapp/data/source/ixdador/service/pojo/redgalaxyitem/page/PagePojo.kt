/*
 * Holds a page's meta block and its list of items, both nullable, with equality and hashing over
 * the two fields.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
class PagePojo(
    @Json(name = "meta")
    val meta: PageMetadataPojo? = null,

    @Json(name = "items")
    val items:List<IxdaDorItemPojo>? = null
) {
    /**
     * items compares with List equality, element by element in order, so two pages holding the
     * same items in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagePojo) return false

        if (meta != other.meta) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = meta?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PagePojo(meta=$meta, items=$items)"
    }
}
