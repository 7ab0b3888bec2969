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
 * Episode item that implements IxdaDorItem, PlaybackableItem and MediaDescriptionItem in one
 * data class, so equals, hashCode and copy cover every constructor property. Because nextEpisode
 * is itself an Episode and is a var, a chain of episodes is compared and hashed recursively along
 * that link, and setting it after construction changes the result of equals and hashCode.
 * previewDataUrl is also a var for the same reason. payableSince, payableTill, provider,
 * production and scoreCounter may be null, while scoreDenominator never is.
 */
data class Episode(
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
    val episodeNumber: Int,
    val seasonId: Int,
    val serialId: Int,
    val seasonNumber: Int,
    val serialCoverImageUri: String,
    val serialTitle: String,
    val originalSerialTitle: String,
    val showSeasonNumber: Boolean,
    val showEpisodeNumber: Boolean,
    var nextEpisode: Episode?,
    val scoreCounter: Long?,
    val scoreDenominator: Long,
    val wideHdImageUri: String,
) : IxdaDorItem, PlaybackableItem, MediaDescriptionItem {
    // Fixed for every instance and declared in the body, so it stays out of equals, hashCode, copy
    // and toString.
    override val type = IxdaDorItem.Type.EPISODE
}
