/*
 * Maps layout codes to constants by position, so declaration order defines each code. Inserting or
 * reordering constants changes what every later code means.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

/**
 * How a section is laid out. Sections carry it as a code, ordinal + 1 (the codes the data layer's
 * SectionConverter gives Section.layoutType, and the app-internal rows use); any other code reads
 * as UNKNOWN.
 */
enum class SectionLayoutType {
    BANNER,
    ONE_LINE,
    TWO_LINES,
    LIVE,
    HERO,
    HERO_SIMPLE,
    LOGO,
    COLLECTION,
    BILLBOARD,
    EPG_FILTER,
    EPG_SIMPLE,
    EPG_FULL,
    LEADERBOARD,
    COLUMNS,
    ALPHABET_INDEXED,
    SEASONS_AND_EPISODES,
    ADVERT_ROW,
    ONE_LINE_ROUND,
    UNKNOWN,
    BANNER_CAROUSEL,
    ONE_LINE_CAROUSEL,
    RECOMMENDATION;

    companion object {
        /**
         * Codes are 1-based: of(1) is BANNER and of(22) is RECOMMENDATION. 0, negative codes and
         * codes of 23 and up fall outside the array and give UNKNOWN, and UNKNOWN's own code 19
         * also maps to it.
         */
        fun of(code: Int): SectionLayoutType = values().getOrElse(code - 1) { UNKNOWN }
    }
}
