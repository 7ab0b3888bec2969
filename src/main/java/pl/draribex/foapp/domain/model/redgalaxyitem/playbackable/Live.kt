package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Base for live items built from a long constructor; several parameters (hasTrailer, isCheckable,
 * urlApp, firstBroadcastOn, hbbTv, payableSince, payableTill, loginRequired, isSoon, visibleOnEpg,
 * playerTechsImageUri, isAdult, mpaa, min16, provider, production) are plain parameters, not
 * properties, so this class stores none of them. Every parameter has a default, so a subclass that
 * reads its values from elsewhere, like GroupedLive, can call Live() with none. Subclasses must
 * implement any remaining members required by IxdaDorItem, PlaybackableItem and
 * MediaDescriptionItem.
 */
abstract class Live(
    override val id: Int = -123,
    override val type: IxdaDorItem.Type = IxdaDorItem.Type.OTT_LIVE,
    override val title: String = "",
    override val since: ZonedDateTime = ZonedDateTimeMIN,
    override val till: ZonedDateTime = ZonedDateTimeMIN,
    override val displaySchedules: List<DisplaySchedule> = emptyList(),
    override val isEventProgramme: Boolean = false,
    override val hasAudio: Boolean = false,
    override val hasVideo: Boolean = false,
    hasTrailer: Boolean = false,
    isCheckable: Boolean = false,
    override val rating: Int = 0,
    override var previewDataUrl: String = "",
    override val originalTitle: String = "",
    override val duration: Int = 0,
    override val lead: String = "",
    override val description: String = "",
    override val verticalCoverImageUri: String = "",
    override val shareUrl: String = "",
    urlApp: Deeplink = Deeplink.Unknown(),
    override val year: Int = 0,
    override val squareImageUri: String = "",
    override val coverImageUri: String = "",
    override val bigBgImageUri: String = "",
    override val genres: List<Genre> = emptyList(),
    override val actors: List<String> = emptyList(),
    override val directors: List<String> = emptyList(),
    provider: ProductProvider? = null,
    production: ProductProduction? = null,
    override val mainCategory: Category = Category.EMPTY,
    override val originals: Boolean = false,
    override val onlyOnTvPlayPremium: Boolean = false,
    override val specialOffer: Boolean = false,
    firstBroadcastOn: ZonedDateTime? = null,
    hbbTv: ZonedDateTime? = null,
    payableSince: ZonedDateTime? = null,
    payableTill: ZonedDateTime? = null,
    open val paymentSchedules: List<PaymentSchedule> = emptyList(),
    loginRequired: Boolean = false,
    isSoon: Boolean = false,
    override val countries: List<String> = emptyList(),
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: List<String> = emptyList(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val slug: String = "",
    override val adBreaks: AdBreaks = AdBreaks.EMPTY,
    override val links: List<RelatedLink> = emptyList(),
    override val upsell: Boolean = false,
    override val badge: ProductBadge = ProductBadge.EMPTY,
    visibleOnEpg: Boolean = true,
    playerTechsImageUri: String = "",
    isAdult: Boolean = false,
    mpaa: String = "",
    min16: Int = 0
) : IxdaDorItem, PlaybackableItem, MediaDescriptionItem {
    // Provider and production are always null, regardless of the arguments passed in
    override val provider: ProductProvider? = null
    // Declared as properties initialised to null, these overrides ignore the matching constructor
    // arguments, so provider and production read null on every Live instance.
    override val production: ProductProduction? = null
}
