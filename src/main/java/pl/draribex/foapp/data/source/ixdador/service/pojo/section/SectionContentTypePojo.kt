/*
 * Enumerates the kinds of content a section may hold, with NOT_DEFINED and NOT_KNOWN among them.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

enum class SectionContentTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    ALGORITHMIC,
    STATIC,
    SUBSCRIBER_FAVOURITE,
    SUBSCRIBER_WATCHED,
    RECOMMENDATION,
    RELATED_CLIPS,
    CUSTOM,
}
