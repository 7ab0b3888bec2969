/*
 * GroupedLive presents a list of Live items as one Live by reading each property from the first
 * item in liveSources. Identity, scheduling, flags and payment data come straight from that first
 * source and use Live's own implementation only when the list is empty. Descriptive text, images
 * and credits go through getMetadata, which can take a value from a later source when the first
 * one holds the default. The order of liveSources therefore decides which source wins. The class
 * keeps no mutable state.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge

/**
 * DTO for live model that groups similar live models
 */
internal data class GroupedLive(
        val liveSources: List<Live>,
        val wideHdImageUri: String? = null

) : Live() {

    /**
     * Takes the value from the selected source; when it is missing or equal to [defaultValue],
     * falls back to the first source that has a different, non-null value.
     */
    fun <T> getMetadata(fieldGetter: (Live) -> T, defaultValue: T): T {
        // selectedValue is null when liveSources is empty, or when the getter itself returns null,
        // as it can for provider and production.
        val selectedValue = getSelectedSource()?.let(fieldGetter)
        // The defaultValue check uses equals, so an empty genre list on the first source counts as
        // missing, just like an empty title.
        if (selectedValue != null && selectedValue != defaultValue) return selectedValue
        // Re-reads every source, the first one included, and keeps the first value that is neither
        // null nor the default. For example, titles "", "News", "Sport" give "News", and years 0,
        // 2020 give 2020. If every source holds the default, defaultValue is returned.
        return liveSources.map(fieldGetter).firstOrNull { it != null && it != defaultValue } ?: defaultValue
    }

    /**
     * The id is never merged across sources, so a grouped item keeps the identity of its first
     * source.
     */
    override val id: Int
        get() = getSelectedSource()?.id ?: super.id

    override val type: IxdaDorItem.Type
        get() = getSelectedSource()?.type ?: super.type

    /**
     * A blank title on the first source is replaced by the next non-blank title in list order.
     */
    override val title: String
        get() = getMetadata({ it.title }, "")

    override val slug: String
        get() = getMetadata({ it.slug }, "")

    override val squareImageUri: String
        get() = getMetadata({ it.squareImageUri }, "")

    override val coverImageUri: String
        get() = getMetadata({ it.coverImageUri }, "")

    override val verticalCoverImageUri: String
        get() = getMetadata({ it.verticalCoverImageUri }, "")

    override val bigBgImageUri: String
        get() = getMetadata({ it.bigBgImageUri }, "")

    override val audioLanguages: List<String>
        get() = getSelectedSource()?.audioLanguages ?: super.audioLanguages

    override val subtitleLanguages: List<String>
        get() = getSelectedSource()?.subtitleLanguages ?: super.subtitleLanguages

    override val lead: String
        get() = getMetadata({ it.lead }, "")

    override val description: String
        get() = getMetadata({ it.description }, "")

    /**
     * Category.EMPTY is matched by equality, so only a category equal to it is skipped.
     */
    override val mainCategory: Category
        get() = getMetadata({ it.mainCategory }, Category.EMPTY)

    override val genres: List<Genre>
        get() = getMetadata({ it.genres }, emptyList())

    override val directors: List<String>
        get() = getMetadata({ it.directors }, emptyList())

    override val screenWriters: List<String>
        get() = getMetadata({ it.screenWriters }, emptyList())

    override val actors: List<String>
        get() = getMetadata({ it.actors }, emptyList())

    /**
     * A year of 0 is treated as unknown. A later source's real year then takes its place.
     */
    override val year: Int
        get() = getMetadata({ it.year }, 0)

    override val originalTitle: String
        get() = getMetadata({ it.originalTitle }, "")

    /**
     * With a null default, this returns the first non-null provider, or null when no source has
     * one.
     */
    override val provider: ProductProvider?
        get() = getMetadata({ it.provider }, null)

    override val production: ProductProduction?
        get() = getMetadata({ it.production }, null)

    override val countries: List<String>
        get() = getMetadata({ it.countries }, emptyList())

    /**
     * A rating of 0 falls through to later sources in the same way as year.
     */
    override val rating: Int
        get() = getMetadata({ it.rating }, 0)

    /**
     * Unlike the metadata fields, a duration of 0 on the first source is kept as-is.
     */
    override val duration: Int
        get() = getSelectedSource()?.duration ?: super.duration

    override val displaySchedules: List<DisplaySchedule>
        get() = getSelectedSource()?.displaySchedules ?: super.displaySchedules

    /**
     * since and till come from the same first source, so the time window stays consistent.
     */
    override val since: ZonedDateTime
        get() = getSelectedSource()?.since ?: super.since

    override val till: ZonedDateTime
        get() = getSelectedSource()?.till ?: super.till

    override val originals: Boolean
        get() = getSelectedSource()?.originals ?: super.originals

    override val specialOffer: Boolean
        get() = getSelectedSource()?.specialOffer ?: super.specialOffer

    override val onlyOnTvPlayPremium: Boolean
        get() = getSelectedSource()?.onlyOnTvPlayPremium ?: super.onlyOnTvPlayPremium

    override val shareUrl: String
        get() = getMetadata({ it.shareUrl }, "")

    /**
     * The setter discards assigned values, so every read is recomputed from the sources.
     */
    override var previewDataUrl: String
        get() = getMetadata({ it.previewDataUrl }, "")
        set(value) {}

    override val isEventProgramme: Boolean
        get() = getSelectedSource()?.isEventProgramme ?: super.isEventProgramme

    override val hasAudio: Boolean
        get() = getSelectedSource()?.hasAudio ?: super.hasAudio

    override val hasVideo: Boolean
        get() = getSelectedSource()?.hasVideo ?: super.hasVideo

    override val paymentSchedules: List<PaymentSchedule>
        get() = getSelectedSource()?.paymentSchedules ?: super.paymentSchedules

    override val adBreaks: AdBreaks
        get() = getSelectedSource()?.adBreaks ?: super.adBreaks

    override val links: List<RelatedLink>
        get() = getSelectedSource()?.links ?: super.links

    override val upsell: Boolean
        get() = getSelectedSource()?.upsell ?: super.upsell

    /**
     * The badge, like the other commercial fields above, comes only from the selected source.
     */
    override val badge: ProductBadge
        get() = getSelectedSource()?.badge ?: super.badge

    /**
     * Returns the first of the live sources.
     *
     * @return Video source data, or null when there are no sources
     */
    fun getSelectedSource(): Live? = liveSources.firstOrNull()
}
