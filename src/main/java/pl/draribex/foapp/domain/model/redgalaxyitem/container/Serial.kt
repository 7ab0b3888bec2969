package pl.draribex.foapp.domain.model.redgalaxyitem.container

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
 * Immutable serial record shared through IxdaDorItem and MediaDescriptionItem. Being a data
 * class, equals, hashCode and copy cover every constructor property. The exception is
 * previewDataUrl, which is a var, so changing it alters equality and the hash; don't mutate an
 * instance held as a hash key. When omitted, provider and production default to null,
 * wideHdImageUri to an empty string, and both number flags to false.
 */
data class Serial(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val originalTitle: String,
    override val duration: Int,
    override val lead: String,
    override val description: String,
    override val verticalCoverImageUri: String,
    override val shareUrl: String,
    val urlApp: Deeplink?,
    override val year: Int,
    override val squareImageUri: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val actors: List<String>,
    override val directors: List<String>,
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val mainCategory: Category,
    override val isEventProgramme: Boolean,
    val hasTrailer: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,
    val payableSince: ZonedDateTime?,
    val payableTill: ZonedDateTime?,
    val paymentSchedules: List<PaymentSchedule>?,
    val loginRequired: Boolean,
    override val countries: List<String>,
    override val screenWriters: List<String>,
    override val audioLanguages: List<String>,
    override val subtitleLanguages: List<String>,
    override val slug: String,
    override val adBreaks: AdBreaks,
    override val links: List<RelatedLink>,
    override val upsell: Boolean,
    val scoreCounter: Long?,
    val scoreDenominator: Long,
    val wideHdImageUri: String = "",
    val showSeasonNumber: Boolean = false,
    val showEpisodeNumber: Boolean = false,
    override val badge: ProductBadge
) : IxdaDorItem, MediaDescriptionItem {

    // Declared in the body, so it stays out of equals, hashCode and copy. Every Serial always
    // reports SERIAL.
    override val type: IxdaDorItem.Type = IxdaDorItem.Type.SERIAL
}
