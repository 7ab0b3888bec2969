/*
 * Describes a playable media item with images, credits, categories, schedules, languages, related
 * links and a badge. It builds on the PlaybackableItem members (id, type, title, preview,
 * since/till, ad breaks). EMPTY is one shared placeholder instance that callers can use instead of
 * null. Its strings and lists are blank, its nullable members are null, and its nested values
 * point to the EMPTY constants of their own types.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

interface MediaDescriptionItem: PlaybackableItem {

    val squareImageUri: String
    val coverImageUri: String
    val verticalCoverImageUri: String
    val bigBgImageUri: String
    val genres: List<Genre>
    val actors: List<String>
    val directors: List<String>
    val mainCategory: Category
    val displaySchedules: List<DisplaySchedule>
    override val rating: Int

    val shareUrl: String
    val description: String
    val lead: String
    val year: Int
    val duration: Int
    val originalTitle: String
    /**
     * provider and production are the only nullable members here; callers must handle null, which
     * EMPTY returns for both.
     */
    val provider: ProductProvider?
    val production: ProductProduction?
    val originals: Boolean
    val onlyOnTvPlayPremium: Boolean
    val specialOffer: Boolean
    val upsell: Boolean
    val countries: List<String>
    val screenWriters: List<String>
    val audioLanguages: List<String>
    val subtitleLanguages: List<String>
    val slug: String
    val links: List<RelatedLink>
    val badge: ProductBadge

    companion object {
        /**
         * EMPTY is one object shared by every caller, so its values act as a sentinel rather than
         * real data.
         */
        val EMPTY: MediaDescriptionItem = object : MediaDescriptionItem{
            override val squareImageUri: String = ""
            override val coverImageUri: String = ""
            override val verticalCoverImageUri: String = ""
            override val bigBgImageUri: String = ""
            override val genres: List<Genre> = emptyList()
            override val actors: List<String> = emptyList()
            override val directors: List<String> = emptyList()
            override val mainCategory: Category = Category.EMPTY
            override val displaySchedules: List<DisplaySchedule> = emptyList()
            // rating uses -1 here, so it sits outside any rating a real item would report.
            override val rating: Int = -1
            override val id: Int = -123
            override val type: IxdaDorItem.Type = IxdaDorItem.Type.NOT_KNOWN
            override val title: String = ""
            // previewDataUrl is the only mutable member of the shared EMPTY object, so assigning
            // it changes the value every holder of EMPTY sees.
            override var previewDataUrl: String = ""
            override val hasAudio: Boolean = false
            override val hasVideo: Boolean = false
            // since is set to the maximum and till to the minimum, so the window starts after it
            // ends and no instant falls between them.
            override val since: ZonedDateTime = ZonedDateTimeMAX
            override val till: ZonedDateTime = ZonedDateTimeMIN
            override val shareUrl: String = ""
            override val description: String = ""
            override val lead: String = ""
            override val year: Int = 0
            override val duration: Int = 0
            override val originalTitle: String = ""
            override val provider: ProductProvider? = null
            override val production: ProductProduction? = null
            override val originals: Boolean = false
            override val onlyOnTvPlayPremium: Boolean = false
            override val specialOffer: Boolean = false
            override val upsell: Boolean = false
            override val isEventProgramme: Boolean = false
            override val countries: List<String> = emptyList()
            override val screenWriters: List<String> = emptyList()
            override val audioLanguages: List<String> = emptyList()
            override val subtitleLanguages: List<String> = emptyList()
            override val slug: String = ""
            override val adBreaks: AdBreaks = AdBreaks.EMPTY
            override val links: List<RelatedLink> = emptyList()
            // This badge is built inline with a blank colorHex, so by data-class equality it is
            // not equal to ProductBadge.EMPTY, whose colorHex differs.
            override val badge: ProductBadge = ProductBadge(-1, "", "")
        }
    }
}
