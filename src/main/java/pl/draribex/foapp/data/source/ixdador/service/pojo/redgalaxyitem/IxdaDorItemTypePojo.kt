/*
 * Enumerates thirteen item kinds as plain constants, with no JSON names or fields of their own.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

enum class IxdaDorItemTypePojo {
    VOD,

    BANNER,

    EPISODE,

    LIVE,

    SERIAL,

    SEASON,

    PROGRAMME,

    SECTION,

    CATCH_UP,

    BUNDLE,

    CLIP,

    NOT_DEFINED,

    NOT_KNOWN
}
