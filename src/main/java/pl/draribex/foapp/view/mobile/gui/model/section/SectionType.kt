/*
 * Maps content-type codes to constants by position, so the constants must keep their order.
 * APP_INTERNAL.ordinal + 1, which is 8, is how app-built sections get their code.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

/**
 * What a section holds. Sections carry it as a code, ordinal + 1 (the codes the data layer's
 * SectionConverter gives Section.contentType); any other code reads as NOT_KNOWN.
 */
enum class SectionType {
    STATIC,
    DYNAMIC,
    SUBSCRIBER_FAVORITE,
    SUBSCRIBER_WATCHED,
    RECOMMENDATION,
    RELATED_CLIPS,
    ADVERTISEMENT,
    APP_INTERNAL,
    NOT_DEFINED,
    NOT_KNOWN;

    companion object {
        /**
         * of(1) is STATIC and of(10) is NOT_KNOWN. 0, negative codes and codes above 10 also give
         * NOT_KNOWN.
         */
        fun of(code: Int): SectionType = values().getOrElse(code - 1) { NOT_KNOWN }
    }
}
