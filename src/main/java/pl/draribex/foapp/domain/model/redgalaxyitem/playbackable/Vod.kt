/*
 * Holds one video-on-demand product as a data class that implements IxdaDorItem, PlaybackableItem
 * and MediaDescriptionItem at once; the fields marked override come from those interfaces, and the
 * rest are VOD-only, such as the payment window and schedules, loginRequired, the urlApp deeplink
 * and the score counts. The nullable fields (payableSince, payableTill, provider, production,
 * scoreCounter) may be absent, while scoreDenominator never is. Only wideHdImageUri has a default,
 * and it sits last so positional calls may omit it. previewDataUrl is the only var, and as a
 * constructor property it takes part in equals and hashCode, so changing it on an instance used as
 * a set element or map key changes its hash.
 */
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
 * A film or other single video on demand, with the same members as Episode apart from the
 * serial and season data. bookmarkWatchedMinimumDuration is the play time in seconds from which a
 * watched bookmark counts as fully watched.
 */
data class Vod(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val isEventProgramme: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    val hasTrailer: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,
    val payableSince: ZonedDateTime?,
    val payableTill: ZonedDateTime?,
    val paymentSchedules: List<PaymentSchedule>,
    val loginRequired: Boolean,
    override val description: String,
    override val verticalCoverImageUri: String,
    override val shareUrl: String,
    val urlApp: Deeplink,
    override val year: Int,
    override val squareImageUri: String,
    override val mainCategory: Category,
    override val originalTitle: String,
    override val duration: Int,
    override val lead: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val actors: List<String>,
    override val directors: List<String>,
    override val provider: ProductProvider?,
    override val production: ProductProduction?,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,
    override val countries: List<String>,
    override val screenWriters: List<String>,
    override val audioLanguages: List<String>,
    override val subtitleLanguages: List<String>,
    override val slug: String,
    override val adBreaks: AdBreaks,
    override val links: List<RelatedLink>,
    override val upsell: Boolean,
    override val badge: ProductBadge,
    val bookmarkWatchedMinimumDuration: Int,
    val scoreCounter: Long?,
    val scoreDenominator: Long,
    val wideHdImageUri: String = "",
) : IxdaDorItem, PlaybackableItem, MediaDescriptionItem {
    // Set in the body, so every Vod has type VOD and the field stays out of equals, hashCode, copy
    // and toString.
    override val type = IxdaDorItem.Type.VOD
}
