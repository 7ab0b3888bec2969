/*
 * Lists the layouts a section may take, with NOT_DEFINED and NOT_KNOWN set apart after them.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

enum class SectionLayoutPojo {
    BANNER,
    BANNER_LIST,
    ONE_LINE,
    ONE_LINE_ROUND,
    TWO_LINES,
    TWO_LINE,
    LIVE,
    HERO,
    HERO_SIMPLE,
    LOGO,
    COLLECTION,
    BILLBOARD,
    EPG_FILTER,
    EPG_SIMPLE,
    EPG_FULL,
    OUTSTREAM,
    LEADERBOARD,
    CUSTOM,

    NOT_DEFINED,
    NOT_KNOWN
}
