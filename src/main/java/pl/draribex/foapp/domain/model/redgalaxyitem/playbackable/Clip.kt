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
 * Immutable snapshot of a clip that serves as a IxdaDorItem, a PlaybackableItem and a
 * MediaDescriptionItem at once. Being a data class, equality and hashCode cover every constructor
 * parameter, so two clips that differ only in, say, previewDataUrl are unequal. previewDataUrl is
 * the only var: changing it on an instance already held in a HashSet or used as a HashMap key
 * shifts its hash and can strand it there. Prefer copy() for other changes. relatedItemId,
 * relatedItemType and relatedSerialId are always present, while the season id, season number and
 * episode number are nullable and must be checked by callers. scoreCounter may be null even though
 * scoreDenominator is always set.
 */
data class Clip(override val id: Int,
                override val title: String,
                override val since: ZonedDateTime,
                override val till: ZonedDateTime,
                override val displaySchedules: List<DisplaySchedule>,
                override val isEventProgramme: Boolean,
                override val hasAudio: Boolean,
                override val hasVideo: Boolean,
                override val rating: Int,
                val hasTrailer: Boolean,
                override var previewDataUrl: String,
                override val originalTitle: String,
                override val duration: Int,
                override val lead: String,
                override val description: String,
                override val verticalCoverImageUri: String,
                override val squareImageUri: String,
                override val coverImageUri: String,
                override val bigBgImageUri: String,
                override val genres: List<Genre>,
                override val mainCategory: Category,
                override val shareUrl: String,
                val urlApp: Deeplink,
                override val year: Int,
                override val actors: List<String>,
                override val directors: List<String>,
                override val provider: ProductProvider?,
                override val production: ProductProduction?,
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
                val relatedItemId: Int,
                val relatedItemType: IxdaDorItem.Type,
                val relatedSerialId: Int,
                val relatedProductTitle: String?,
                val relatedSeasonId: Int?,
                val relatedSeasonNumber: Int?,
                val relatedEpisodeNumber: Int?,
                val scoreCounter: Long?,
                val scoreDenominator: Long,
                val wideHdImageUri: String?,
                override val badge: ProductBadge) :
        IxdaDorItem,
        PlaybackableItem,
        MediaDescriptionItem {

    // Declared in the body rather than the constructor, so every instance, including ones made by
    // copy(), reports CLIP, and this property is left out of equals, hashCode, toString and the
    // componentN functions.
    override val type: IxdaDorItem.Type = IxdaDorItem.Type.CLIP
}
