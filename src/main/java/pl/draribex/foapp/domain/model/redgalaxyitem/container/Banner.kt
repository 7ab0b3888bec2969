/*
 * A banner tile that takes every media-description value through its constructor and exposes it
 * unchanged, except for the type. Beyond the interface it carries urlApp, a Deeplink that a caller
 * can follow. It is a plain class rather than a data class, so two banners with identical values
 * are still unequal and have no copy function. previewDataUrl is a var, so a banner's preview URL
 * can be replaced after it has been constructed.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

// extraFlag and extraText are accepted but not stored.
class Banner(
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
    val urlApp: Deeplink,
    override val year: Int,
    override val squareImageUri: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val actors: List<String>,
    override val directors: List<String>,
    override val provider: ProductProvider?,
    override val production: ProductProduction?,
    override val mainCategory: Category,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,
    override val isEventProgramme: Boolean,
    extraFlag: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,
    override val countries: List<String>,
    override val screenWriters: List<String>,
    override val audioLanguages: List<String>,
    override val subtitleLanguages: List<String>,
    override val slug: String,
    override val adBreaks: AdBreaks,
    override val links: List<RelatedLink>,
    extraText: String,
    override val upsell: Boolean,
    override val badge: ProductBadge
) : IxdaDorItem, MediaDescriptionItem {
    // type is a getter rather than a constructor parameter, so no caller can build a Banner with
    // any type other than BANNER.
    override val type: IxdaDorItem.Type
        get() = IxdaDorItem.Type.BANNER
}
