/*
 * Turns a section's numeric type and layout codes into the RenderType that picks how the section
 * is drawn, and converts domain items and bookmarks into item UI models. enumItem decodes both
 * codes through SectionType and SectionLayoutType, then chooses a render type for each section
 * type. Unsupported pairs fall back to NOT_KNOWN_RENDER_TYPE, often with a warning. The exception
 * is app-internal sections, where layouts other than RECOMMENDATION throw. The companion mappers
 * keep no state: Episode and Banner items become dedicated UI classes with fallbacks for blank
 * text, media description items go through GenericMediaItemUi.from, and other items are dropped or
 * replaced by an empty item. The only mutable state is the saved scroll position.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

import pl.draribex.foapp.apputils.exception.reportIssue
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Banner
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN
import pl.draribex.foapp.view.mobile.gui.model.item.BannerItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.MediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.util.BadgeUtils
import timber.log.Timber

/**
 * Base for section UI models; type and layoutType hold raw codes, and enumItem decodes them again
 * on every read instead of caching the result.
 */
abstract class BaseSectionUi(
    open val id: Int,
    open val title: CharSequence,
    open val type: Int,
    open val layoutType: Int,
    open val items: List<SectionItemUi>
) : EnumRenderableListItem<BaseSectionUi.RenderType> {

    /**
     * Index of the first visible item in this section's list, written by observeAndSavePosition's
     * scroll listener and read by restorePosition; it stays 0 until a scroll is seen, so a new
     * section starts at the top.
     */
    var firstVisibleItemPosition: Int = 0

    /**
     * Most constants read as SECTIONTYPE__LAYOUT for the pair that yields them in enumItem;
     * DYNAMIC sections also map to the STATIC__ values, and CONTINUE_WATCHING and FAVOURITES are
     * never returned by enumItem.
     */
    enum class RenderType {
        STATIC__BANNER,
        STATIC__ONE_LINE,
        STATIC__TWO_LINES,
        STATIC__COLLECTION,
        STATIC__BILLBOARD,
        ADVERTISEMENT__LEADERBOARD,
        ADVERTISEMENT__ONE_LINE,
        ADVERTISEMENT__TWO_LINES,
        APP_INTERNAL__COLUMNS,
        APP_INTERNAL__ALPHABET_INDEXED,
        APP_INTERNAL__ADVERT_ROW,
        APP_INTERNAL__SEASONS_AND_EPISODES,
        SUBSCRIBER_WATCHED__ONE_LINE,
        SUBSCRIBER_FAVORITE__ONE_LINE,
        RELATED_CLIPS__ONE_LINE,
        RECOMMENDATION__ONE_LINE,
        NOT_KNOWN_RENDER_TYPE,
        STATIC_ONE_LINE_ROUND,
        CONTINUE_WATCHING,
        FAVOURITES,
    }

    /**
     * Thrown by enumItem only for APP_INTERNAL sections whose layout has no render type; the
     * message names the TYPE__LAYOUT pair that failed.
     */
    class NoRenderTypeException(type: SectionType, layoutType: SectionLayoutType) : IllegalStateException(
        "There is no match value in RenderType. Add new one ${type.name}__${layoutType.name}"
    )

    class ColumnsOnlyForAppInternalException() : IllegalStateException()

    class AlphabetIndexedOnlyForAppInternalException() : IllegalStateException()

    /**
     * Example: codes that decode to ADVERTISEMENT and LEADERBOARD give ADVERTISEMENT__LEADERBOARD,
     * while ADVERTISEMENT with COLUMNS logs a warning and gives NOT_KNOWN_RENDER_TYPE.
     */
    override val enumItem: RenderType get() {
        // type and layoutType are codes; the names below are their enum constants.
        val type = SectionType.of(this.type)
        val layoutType = SectionLayoutType.of(this.layoutType)
        /**
         * Section types with no branch below fall to the final else and return
         * NOT_KNOWN_RENDER_TYPE without logging.
         */
        return when (type) {
            // Static and dynamic sections share the STATIC__ render types, and the carousel and
            // plain variants of the banner and one-line layouts collapse to the same type.
            SectionType.STATIC, SectionType.DYNAMIC -> {
                when (layoutType) {
                    SectionLayoutType.BANNER_CAROUSEL, SectionLayoutType.BANNER -> RenderType.STATIC__BANNER
                    SectionLayoutType.ONE_LINE_CAROUSEL, SectionLayoutType.ONE_LINE -> RenderType.STATIC__ONE_LINE
                    SectionLayoutType.TWO_LINES -> RenderType.STATIC__TWO_LINES
                    SectionLayoutType.COLLECTION -> RenderType.STATIC__COLLECTION
                    SectionLayoutType.BILLBOARD -> RenderType.STATIC__BILLBOARD
                    SectionLayoutType.ONE_LINE_ROUND -> RenderType.STATIC_ONE_LINE_ROUND
                    // An UNKNOWN layout falls back silently, while the else branch below logs a
                    // warning first.
                    SectionLayoutType.UNKNOWN -> RenderType.NOT_KNOWN_RENDER_TYPE
                    else -> Timber.w("There is no render type: ${type.name}__${layoutType.name} ").run { RenderType.NOT_KNOWN_RENDER_TYPE }
                }
            }
            // Here an unsupported layout is not softened: the else branch throws
            // NoRenderTypeException, so reading enumItem throws for any app-internal layout not
            // listed.
            SectionType.APP_INTERNAL -> {
                when (layoutType) {
                    SectionLayoutType.ADVERT_ROW -> RenderType.APP_INTERNAL__ADVERT_ROW
                    SectionLayoutType.COLUMNS -> RenderType.APP_INTERNAL__COLUMNS
                    SectionLayoutType.ALPHABET_INDEXED -> RenderType.APP_INTERNAL__ALPHABET_INDEXED
                    SectionLayoutType.SEASONS_AND_EPISODES -> RenderType.APP_INTERNAL__SEASONS_AND_EPISODES
                    // RECOMMENDATION under APP_INTERNAL is reported through reportIssue instead of
                    // thrown, so the section still gets NOT_KNOWN_RENDER_TYPE.
                    SectionLayoutType.RECOMMENDATION -> {
                        reportIssue("There is no render type: ${type.name}__${layoutType.name} ")
                        RenderType.NOT_KNOWN_RENDER_TYPE
                    }
                    else -> throw NoRenderTypeException(type, layoutType)
                }
            }
            // The subscriber, related-clip and recommendation section types each support only
            // ONE_LINE; any other layout logs a warning and falls back.
            SectionType.SUBSCRIBER_FAVORITE -> {
                when (layoutType) {
                    SectionLayoutType.ONE_LINE -> RenderType.SUBSCRIBER_FAVORITE__ONE_LINE
                    else -> Timber.w("There is no render type: ${type.name}__${layoutType.name} ").run { RenderType.NOT_KNOWN_RENDER_TYPE }
                }
            }
            SectionType.SUBSCRIBER_WATCHED -> {
                when (layoutType) {
                    SectionLayoutType.ONE_LINE -> RenderType.SUBSCRIBER_WATCHED__ONE_LINE
                    else -> Timber.w("There is no render type: ${type.name}__${layoutType.name} ").run { RenderType.NOT_KNOWN_RENDER_TYPE }
                }
            }
            SectionType.RELATED_CLIPS -> {
                when (layoutType) {
                    SectionLayoutType.ONE_LINE -> RenderType.RELATED_CLIPS__ONE_LINE
                    else -> Timber.w("There is no render type: ${type.name}__${layoutType.name} ").run { RenderType.NOT_KNOWN_RENDER_TYPE }
                }
            }
            SectionType.RECOMMENDATION -> {
                when (layoutType) {
                    SectionLayoutType.ONE_LINE -> RenderType.RECOMMENDATION__ONE_LINE
                    else -> Timber.w("There is no render type: ${type.name}__${layoutType.name} ").run { RenderType.NOT_KNOWN_RENDER_TYPE }
                }
            }
            SectionType.ADVERTISEMENT -> {
                when (layoutType) {
                    SectionLayoutType.ONE_LINE -> RenderType.ADVERTISEMENT__ONE_LINE
                    SectionLayoutType.TWO_LINES -> RenderType.ADVERTISEMENT__TWO_LINES
                    SectionLayoutType.LEADERBOARD -> RenderType.ADVERTISEMENT__LEADERBOARD
                    else -> Timber.w("There is no render type: ${type.name}__${layoutType.name} ").run { RenderType.NOT_KNOWN_RENDER_TYPE }
                }
            }
            else -> RenderType.NOT_KNOWN_RENDER_TYPE
        }
    }

    companion object {
        @JvmStatic
        fun mapItemsToUiModels(
            items: List<IxdaDorItem>,
            hasTouchPoint: Boolean
        ): List<SectionItemUi> {
            // mapNotNull drops items of any class not matched below, so the result can be shorter
            // than the input and its indices need not line up with it.
            return items.mapNotNull {
                when (it) {
                    is Episode -> it.run {
                        val episode = this
                        // A serial title that is empty or only whitespace counts as blank and is
                        // replaced by the original serial title.
                        val serialTitleOrOriginalSerialTitle = serialTitle
                            .takeIf(String::isNotBlank)
                            ?: originalSerialTitle
                        // The lead, or the description when the lead is blank, is passed as the UI
                        // model's originalSerialTitle, while title carries the serial name.
                        val leadOrDescription = lead.takeIf(String::isNotBlank)
                            ?: description
                        // playTime is fixed at 0 because a plain item carries no progress;
                        // mapItemToUiModel fills it from the bookmark instead.
                        SectionEpisodeItemUi(
                            id = episode.id,
                            type = episode.type,
                            title = serialTitleOrOriginalSerialTitle,
                            originalSerialTitle = leadOrDescription,
                            since = episode.since,
                            till = episode.till,
                            coverImageUri = episode.coverImageUri,
                            verticalCoverImageUri = verticalCoverImageUri,
                            squareImageUri = squareImageUri,
                            badgeUi = BadgeUtils().createBadgeForProduct(it),
                            serialTitle = episode.serialTitle,
                            seasonNumber = episode.seasonNumber,
                            showEpisodeNumber = episode.showEpisodeNumber,
                            duration = episode.duration,
                            episodeNumber = episode.episodeNumber,
                            hasTouchPoint = hasTouchPoint,
                            bigBgImageUri = bigBgImageUri,
                            playTime = 0
                        )
                    }
                    is Banner -> it.run {
                        // Arguments are positional, so their order must match the BannerItemUi
                        // constructor. Example for the date: if since equals ZonedDateTimeMIN and
                        // the active schedules start on the 5th and the 2nd, the 2nd is used; with
                        // no active schedule the value stays ZonedDateTimeMIN.
                        BannerItemUi(
                            id,
                            type,
                            title,
                            lead.takeIf(String::isNotBlank) ?: description,
                            // Without an own start date, the earliest active display schedule is used
                            since.takeIf { since != ZonedDateTimeMIN } ?: displaySchedules
                                .filter { schedule -> schedule.active }
                                .sortedBy { schedule -> schedule.since }
                                .firstOrNull()
                                ?.since
                                ?: ZonedDateTimeMIN,
                            till,
                            coverImageUri,
                            verticalCoverImageUri,
                            squareImageUri,
                            BadgeUtils().createBadgeForProduct(it),
                            urlApp,
                            hasTouchPoint,
                            bigBgImageUri
                        )
                    }
                    is MediaDescriptionItem -> {
                        // hasTouchPoint is reused as the autoplay flag, and the third argument is
                        // always false for section items.
                        GenericMediaItemUi.from(
                            item = it,
                            autoplay = hasTouchPoint,
                            false
                        )
                    }
                    else -> null
                }
            }
        }

        /**
         * Maps the item wrapped by a bookmark much as mapItemsToUiModels does, but copies the
         * bookmark's playTime into the result and never returns null.
         */
        internal fun mapItemToUiModel(
            it: Bookmark,
            hasTouchPoint: Boolean
        ): SectionItemUi {
            // Items that match no branch, banners included, are replaced by a generic item built
            // from MediaDescriptionItem.EMPTY, so every bookmark yields a model.
            val mediaItem: MediaItemUi = when (val item = it.item) {
                is Episode -> item.run {
                    SectionEpisodeItemUi(
                        id = id,
                        type = type,
                        title = serialTitle.takeIf(String::isNotBlank) ?: originalSerialTitle,
                        originalSerialTitle = lead.takeIf(String::isNotBlank) ?: description,
                        since = since,
                        till = till,
                        coverImageUri = coverImageUri,
                        verticalCoverImageUri = verticalCoverImageUri,
                        squareImageUri = squareImageUri,
                        badgeUi = BadgeUtils().createBadgeForProduct(this),
                        serialTitle = this.serialTitle,
                        seasonNumber = seasonNumber,
                        showEpisodeNumber = showEpisodeNumber,
                        duration = duration,
                        episodeNumber = episodeNumber,
                        hasTouchPoint = hasTouchPoint,
                        bigBgImageUri = bigBgImageUri,
                        playTime = it.playTime
                    )
                }
                is MediaDescriptionItem -> GenericMediaItemUi.from(
                    item = item,
                    autoplay = hasTouchPoint,
                    false
                ).apply { playTime = it.playTime }
                else -> GenericMediaItemUi.from(MediaDescriptionItem.EMPTY, hasTouchPoint, false)
            }
            return mediaItem
        }
    }
}
