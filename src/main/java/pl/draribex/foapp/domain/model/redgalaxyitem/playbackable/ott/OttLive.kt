/*
 * Models a live OTT event and hands nearly every constructor value up to Live, fixing the item
 * type to OTT_LIVE so callers never choose it. Two fields stay only here: groupingName, a nullable
 * name, and wideHdImageUri, which defaults to a blank string. The payable window (payableSince and
 * payableTill) and urlApp are declared as plain properties here and are also forwarded to Live.
 * The provider and production overrides are kept on this class but are not among the arguments
 * passed to the Live constructor, so Live receives no value for them from this call. The companion
 * holds a private blank instance that only code inside OttLive can reach.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott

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
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Live item of type OTT_LIVE that adds groupingName, wideHdImageUri, hasTrailer, urlApp and the
 * payable window to the fields passed up to Live. Because this is a data class, equals, hashCode
 * and copy cover every constructor property. That includes the mutable previewDataUrl, so changing
 * it after the object is placed in a hashed set or map changes its hash. The list properties that
 * have defaults fall back to empty lists, while genres, actors, directors and displaySchedules have
 * no default. Callers must supply since, till, mainCategory, adBreaks and badge because they have
 * no defaults.
 */
data class OttLive(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val isEventProgramme: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    /**
     * Whether this event has the possibility to stream the trailer.
     */
    val hasTrailer: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,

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
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,

    override val mainCategory: Category,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,

    val payableSince: ZonedDateTime?,
    val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentSchedule>,
    val loginRequired: Boolean,
    val visibleOnEpg: Boolean,
    val groupingName: String?,
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: List<String> = emptyList(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val countries: List<String> = emptyList(),
    override val slug: String,
    override val adBreaks: AdBreaks,
    override val links: List<RelatedLink> = emptyList(),
    val wideHdImageUri: String = "",
    override val upsell: Boolean,
    override val badge: ProductBadge
) : Live(
    id = id,
    type = IxdaDorItem.Type.OTT_LIVE,
    title = title,
    since = since,
    till = till,
    displaySchedules = displaySchedules,
    isEventProgramme = isEventProgramme,
    hasAudio = hasAudio,
    hasVideo = hasVideo,
    hasTrailer = hasTrailer,
    rating = rating,
    previewDataUrl = previewDataUrl,
    originalTitle = originalTitle,
    duration = duration,
    lead = lead,
    description = description,
    verticalCoverImageUri = verticalCoverImageUri,
    shareUrl = "",
    urlApp = urlApp,
    year = year,
    squareImageUri = squareImageUri,
    coverImageUri = coverImageUri,
    bigBgImageUri = bigBgImageUri,
    genres = genres,
    actors = actors,
    directors = directors,
    mainCategory = mainCategory,
    originals = originals,
    onlyOnTvPlayPremium = onlyOnTvPlayPremium,
    specialOffer = specialOffer,
    payableSince = payableSince,
    payableTill = payableTill,
    paymentSchedules = paymentSchedules,
    loginRequired = loginRequired,
    countries = countries,
    screenWriters = screenWriters,
    audioLanguages = audioLanguages,
    subtitleLanguages = subtitleLanguages,
    slug = slug,
    adBreaks = adBreaks,
    links = links,
    upsell = upsell,
    badge = badge,
    visibleOnEpg = visibleOnEpg,
    playerTechsImageUri = title,
) {

    // The EMPTY instance uses ZonedDateTimeMIN for both since and till, so its airing window
    // starts and ends at the same instant and has no length. Both payable bounds are null, and
    // mainCategory, adBreaks and badge use the EMPTY constants of their own types. Parameters with
    // defaults are left out here, so provider and production stay null, the language, country,
    // screenwriter and link lists stay empty, and wideHdImageUri stays blank. Because OttLive is a
    // data class, code inside it could call copy on EMPTY to build a variant with only a few
    // fields changed. Every other field in such a copy would keep these blank values.
    companion object {
        // Placeholder instance with blank values
        private val EMPTY = OttLive(
            id = -123,
            title = "",
            since = ZonedDateTimeMIN,
            till = ZonedDateTimeMIN,
            displaySchedules = emptyList(),
            isEventProgramme = false,
            hasAudio = false,
            hasVideo = false,
            hasTrailer = false,
            rating = 0,
            previewDataUrl = "",
            originalTitle = "",
            duration = 0,
            lead = "",
            description = "",
            verticalCoverImageUri = "",
            shareUrl = "",
            urlApp = Deeplink.Unknown(),
            year = 0,
            squareImageUri = "",
            coverImageUri = "",
            bigBgImageUri = "",
            genres = emptyList(),
            actors = emptyList(),
            directors = emptyList(),
            mainCategory = Category.EMPTY,
            originals = false,
            onlyOnTvPlayPremium = false,
            specialOffer = false,
            payableSince = null,
            payableTill = null,
            paymentSchedules = emptyList(),
            loginRequired = false,
            visibleOnEpg = false,
            groupingName = "",
            slug = "",
            adBreaks = AdBreaks.EMPTY,
            links = emptyList(),
            upsell = false,
            badge = ProductBadge.EMPTY
        )
    }
}
