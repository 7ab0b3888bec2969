/*
 * Product kinds paired with badges in BadgeTime; NOT_KNOWN included.
 */
package pl.draribex.foapp.domain.model.apiinfo.badge

enum class ProductType {
    CLIP,
    VOD,
    SERIAL,
    EPISODE,
    NOT_KNOWN;

    companion object
}
