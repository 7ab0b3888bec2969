/*
 * Describes the JSON shape of a single item from the service and lets Moshi generate its adapter
 * at compile time. One flat class holds fields for several kinds of payload at once, such as
 * products, seasons, episodes, clips, sections and pages. Any given response therefore fills only
 * some fields and leaves the rest at their defaults. Nested POJOs, enums and ZonedDateTime values
 * are decoded by their own adapters, which the Moshi instance must be able to supply when this
 * adapter is created. The nested live-programme class is reached only through the live property.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PageMetadataPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo

@JsonClass(generateAdapter = true)
class IxdaDorItemPojo(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "originalTitle") var originalTitle: String? = null,
    @Json(name = "dvb") var dvbGroupingName: String? = null,
    @Json(name = "lead") var lead: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "rating") var rating: Int? = null,
    @Json(name = "duration") var duration: Int? = null,
    @Json(name = "type") var type: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED,
    @Json(name = "event") var isEvent: Boolean? = null,
    @Json(name = "since") var since: ZonedDateTime? = null,
    @Json(name = "till") var till: ZonedDateTime? = null,
    @Json(name = "logos") var logos: ImageSetPojo? = null,
    @Json(name = "images") var images: ImageSetPojo? = null,
    @Json(name = "mainCategory") var mainCategory: MainCategoryPojo? = null,
    @Json(name = "genres") var genres: List<GenrePojo>? = null,
    @Json(name = "displaySchedules") var displaySchedules: List<DisplaySchedulePojo>? = null,
    @Json(name = "shareUrl") var shareUrl: String? = null,
    @Json(name = "urlApp") var urlApp: String? = null,
    @Json(name = "paymentSchedules") var paymentSchedules: List<PaymentSchedulesPojo>? = null,
    @Json(name = "payableSince") var payableSince: ZonedDateTime? = null,
    @Json(name = "payableTill") var payableTill: ZonedDateTime? = null,
    @Json(name = "year") var year: Int? = null,
    @Json(name = "loginRequired") var loginRequired: Boolean? = null,
    @Json(name = "artworks") var artworks: ImageSetPojo? = null,
    @Json(name = "audio") var hasAudio: Boolean? = null,
    @Json(name = "video") var hasVideo: Boolean? = null,
    @Json(name = "trailer") var hasTrailer: Boolean? = null,
    @Json(name = "countries") var countries: List<CountryPojo>? = null,
    @Json(name = "slug") var slug: String? = null,
    @Json(name = "season") var season: ProductSeasonPojo? = null,
    @Json(name = "nextEpisode") var nextEpisode: NextEpisodePojo? = null,
    @Json(name = "actors") var actors: List<ProductActorPojo>? = null,
    @Json(name = "provider") var provider: ProductProviderPojo? = null,
    @Json(name = "production") var production: ProductProductionPojo? = null,
    @Json(name = "scriptwriters") var scriptwriters: List<ProductScriptWriterPojo>? = null,
    @Json(name = "directors") var directors: List<ProductDirectorPojo>? = null,
    @Json(name = "originals") var originals: Boolean? = null,
    @Json(name = "onlyOnTvPlayPremium") var onlyOnTvPlayPremium: Boolean? = null,
    @Json(name = "specialOffer") var specialOffer: Boolean? = null,
    @Json(name = "bookmarkWatchedMinimumDuration") var bookmarkWatchedMinimumDuration: Int? = null,
    @Json(name = "episode") var episodeNumber: Int? = null,
    @Json(name = "visibleOnEpg") var visibleOnEpg: Boolean? = null,
    @Json(name = "catchupTill") var catchupTill: ZonedDateTime? = null,
    @Json(name = "programRecordingId") var programRecordingId: Int? = null,
    @Json(name = "live") var live: ProgrammeLivePojo? = null,
    @Json(name = "number") var seasonNumber: Int? = null,
    @Json(name = "display") var seasonDisplayNumber: String? = null,
    @Json(name = "layout") var layout: SectionLayoutPojo = SectionLayoutPojo.NOT_DEFINED,
    @Json(name = "contentType") var contentType: SectionContentTypePojo = SectionContentTypePojo.NOT_DEFINED,
    @Json(name = "autoplay") var autoplay: Boolean? = null,
    @Json(name = "elements") var elements: List<SectionElementPojo> = emptyList(),
    @Json(name = "previewUrl") var stripesDescriptionUrl: String? = null,
    @Json(name = "audioLanguages") var audioLanguages: List<ProductLanguagePojo>? = null,
    @Json(name = "subtitleLanguages") var subtitleLanguages: List<ProductLanguagePojo>? = null,
    @Json(name = "adBreak") var adBreaks: AdBreakPojo? = null,
    @Json(name = "configuration") var customSectionConfig: CustomSectionConfigPojo? = null,
    @Json(name = "relatedProductId") var clipRelatedId: Int? = null,
    @Json(name = "relatedSeasonId") var relatedSeasonId: Int? = null,
    @Json(name = "relatedProductItemType") var clipRelatedItemType: IxdaDorItemTypePojo? = null,
    @Json(name = "relatedEpisodeDto") var clipRelatedEpisode: ClipRelatedEpisodePojo? = null,
    @Json(name = "relatedSeriesDto") var clipRelatedSeries: ClipRelatedSeriesPojo? = null,
    @Json(name = "relatedSeasonDto") var clipRelatedSeason: ClipRelatedSeasonPojo? = null,
    @Json(name = "showSeasonNumber") var showSeasonNumber: Boolean? = null,
    @Json(name = "upsellToGo3") var upsell: Boolean? = null,
    @Json(name = "showEpisodeNumber") var showEpisodeNumber: Boolean? = null,
    @Json(name = "scoreCounter") var scoreCounter: Long? = null,
    @Json(name = "scoreDenominator") var scoreDenominator: Long? = null,
    @Json(name = "links") var links: List<RelatedLinkPojo>? = null,
    @Json(name = "meta") var meta: PageMetadataPojo? = null,
    @Json(name = "catalog") var isCatalog: Boolean? = null,
    @Json(name = "viewAllLabel") var viewAllLabel: String? = null,
    @Json(name = "badge") var badge: ProductBadgePojo? = null,

    ) {

    // Not part of the constructor; only filled in by deserialization.
    @Json(name = "defaultSortField")
    var defaultSortField: String? = null

    // Like defaultSortField, this body property must stay a var so the generated adapter can
    // assign it after construction. It stays null when the key is missing. It is not a constructor
    // parameter, so code that builds an instance by hand has to set it separately.
    @Json(name = "defaultSortOrder")
    var defaultSortOrder: String? = null

    // Holds the live-programme object found under the live key. Its properties carry no @Json
    // names, so the JSON keys must match id, title and images exactly, and any missing key leaves
    // null. As a data class it compares and hashes by these three values, which the enclosing
    // plain class does not do.
    @JsonClass(generateAdapter = true)
    data class ProgrammeLivePojo(
        val id: Int? = null,
        val title: String? = null,
        val images: ImageSetPojo? = null
    )
}
