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

/**
 * Base for live items built from a long constructor; several parameters (isCheckable, deeplink,
 * firstBroadcastOn, hbbTv, isSoon, isAdult, mpaa, min16, provider, production) are plain
 * parameters, not properties, so this class stores none of them. Subclasses must implement any
 * remaining members required by IxdaDorItem, PlaybackableItem and MediaDescriptionItem.
 */
abstract class Live(
    override val id: Int,
    override val type: IxdaDorItem.Type,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val isEventProgramme: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    isCheckable: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,
    override val originalTitle: String,
    override val duration: Int,
    override val lead: String,
    override val description: String,
    override val verticalCoverImageUri: String,
    override val shareUrl: String,
    deeplink: Deeplink,
    override val year: Int,
    override val squareImageUri: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val actors: List<String>,
    override val directors: List<String>,
    provider: ProductProvider?,
    production: ProductProduction?,
    override val mainCategory: Category,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,
    firstBroadcastOn: ZonedDateTime?,
    hbbTv: ZonedDateTime?,
    val paymentSchedules: List<PaymentSchedule>,
    isSoon: Boolean,
    override val countries: List<String>,
    override val screenWriters: List<String>,
    override val audioLanguages: List<String>,
    override val subtitleLanguages: List<String>,
    override val slug: String,
    override val adBreaks: AdBreaks,
    override val links: List<RelatedLink>,
    override val upsell: Boolean,
    override val badge: ProductBadge,
    isAdult: Boolean,
    mpaa: String,
    min16: Int
) : IxdaDorItem, PlaybackableItem, MediaDescriptionItem {
    // Provider and production are always null, regardless of the arguments passed in
    override val provider: ProductProvider? = null
    // Declared as properties initialised to null, these overrides ignore the matching constructor
    // arguments, so provider and production read null on every Live instance.
    override val production: ProductProduction? = null
}
