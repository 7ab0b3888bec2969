/*
 * Holds a link's name, description and url, each nullable and defaulting to null, with value
 * equality over all three.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RelatedLinkPojo(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "url")
    val url: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedLinkPojo) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Combines the field hashes with the multiplier 31, counting nulls as 0. All fields null gives
     * 0, and a url of "a" with the other two null gives 97.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RelatedLinkPojo(name=$name, description=$description, url=$url)"
    }
}
