/*
 * Gives catalogue items a common identity: an id, a title and a type tag. Key pairs id with type,
 * so equal ids with different types stay distinct.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

interface IxdaDorItem {
    val id: Int
    val title: String
    val type: Type

    enum class Type {
        VOD,
        DVB_LIVE,
        OTT_LIVE,
        EPISODE,
        SERIAL,
        BANNER,
        DVB_PROGRAMME,
        OTT_PROGRAMME,
        SEASON,
        SECTION,
        CLIP,
        BUNDLE,
        CATCH_UP,
        NOT_KNOWN
    }

    data class Key(
        val id: Int,
        val type: Type
    )
}
