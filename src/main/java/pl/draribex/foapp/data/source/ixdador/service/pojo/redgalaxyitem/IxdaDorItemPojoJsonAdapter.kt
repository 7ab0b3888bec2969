/*
 * Converts JSON objects to IxdaDorItemPojo and back with Moshi. fromJson reads keys in any order
 * into local variables and records which of the 73 constructor keys it saw in three bit masks. It
 * then builds the item either with the primary constructor, when every one of those keys was
 * present, or with Kotlin's default-argument constructor, which is found by reflection and cached.
 * Nested values go through adapters taken from the Moshi instance when this adapter is created.
 * toJson writes every property back in a fixed order, and defaultSortField and defaultSortOrder
 * are assigned after construction rather than passed to it.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PageMetadataPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo

/**
 * Moshi adapter for IxdaDorItemPojo. Several JSON keys differ from the property names, for
 * example "dvb" maps to dvbGroupingName, "episode" to episodeNumber, "previewUrl" to
 * stripesDescriptionUrl and "upsellToGo3" to upsell. fromJson and toJson use the same key names,
 * so a written item reads back into the same properties.
 */
class IxdaDorItemPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxdaDorItemPojo>() {

    /**
     * selectName returns a key's position in this list, so the order matters. Indices 0 to 72 are
     * the when branch numbers in fromJson, the bit positions in the three presence masks and the
     * constructor's parameter order. Indices 73 and 74 are the two properties set after
     * construction. Inserting or reordering a key means renumbering the branches, the masks and
     * the constructor arguments together. Besides the renames already listed, event, audio, video,
     * trailer, number, display, adBreak, configuration, catalog and the related* keys also feed
     * differently named properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "originalTitle",
        "dvb", "lead", "description", "rating", "duration", "type", "event", "since", "till", "logos",
        "images", "mainCategory", "genres", "displaySchedules", "shareUrl", "urlApp",
        "paymentSchedules", "payableSince", "payableTill", "year", "loginRequired", "artworks",
        "audio", "video", "trailer", "countries", "slug", "season", "nextEpisode", "actors",
        "provider", "production", "scriptwriters", "directors", "originals", "onlyOnTvPlayPremium",
        "specialOffer", "bookmarkWatchedMinimumDuration", "episode", "visibleOnEpg", "catchupTill",
        "programRecordingId", "live", "number", "display", "layout", "contentType", "autoplay",
        "elements", "previewUrl", "audioLanguages", "subtitleLanguages", "adBreak", "configuration",
        "relatedProductId", "relatedSeasonId", "relatedProductItemType", "relatedEpisodeDto", "relatedSeriesDto",
        "relatedSeasonDto", "showSeasonNumber", "upsellToGo3", "showEpisodeNumber", "scoreCounter",
        "scoreDenominator", "links", "meta", "catalog", "viewAllLabel", "badge", "defaultSortField", "defaultSortOrder")

    /**
     * Uses the boxed Integer type, so a JSON null becomes Kotlin null rather than zero. This one
     * instance serves every Int? property: id, rating, duration, year, episode, number,
     * programRecordingId and the related ids. The "id" argument only labels errors if Moshi cannot
     * supply the adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by every String? property, including defaultSortField and defaultSortOrder, even
     * though it is labelled "title".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Serves the required type property, whose Kotlin type is non-null. fromJson turns a null
     * result into the exception built by Util.unexpectedNull, which names the property and the
     * reader path.
     */
    private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> =
        moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")

    /**
     * Uses the boxed Boolean type and is shared by every flag, such as event, audio, video,
     * trailer, originals, autoplay and catalog, so a JSON null stays null instead of becoming
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEvent")

    /**
     * Shared by since, till, payableSince, payableTill and catchupTill, so all five are parsed and
     * written by whatever ZonedDateTime adapter the Moshi instance resolves.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")

    /**
     * Shared by logos, images and artworks, which all hold an ImageSetPojo.
     */
    private val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> =
        moshi.adapter(ImageSetPojo::class.java, emptySet(), "logos")

    private val nullableMainCategoryPojoAdapter: JsonAdapter<MainCategoryPojo?> =
        moshi.adapter(MainCategoryPojo::class.java, emptySet(), "mainCategory")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves a list adapter that
     * converts each array entry with the GenrePojo adapter. The other list fields below follow the
     * same pattern.
     */
    private val nullableListOfGenrePojoAdapter: JsonAdapter<List<GenrePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GenrePojo::class.java), emptySet(), "genres")

    private val nullableListOfDisplaySchedulePojoAdapter: JsonAdapter<List<DisplaySchedulePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DisplaySchedulePojo::class.java), emptySet(), "displaySchedules")

    private val nullableListOfPaymentSchedulesPojoAdapter: JsonAdapter<List<PaymentSchedulesPojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentSchedulesPojo::class.java), emptySet(), "paymentSchedules")

    private val nullableListOfCountryPojoAdapter: JsonAdapter<List<CountryPojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CountryPojo::class.java), emptySet(), "countries")

    private val nullableProductSeasonPojoAdapter: JsonAdapter<ProductSeasonPojo?> =
        moshi.adapter(ProductSeasonPojo::class.java, emptySet(), "season")

    private val nullableNextEpisodePojoAdapter: JsonAdapter<NextEpisodePojo?> =
        moshi.adapter(NextEpisodePojo::class.java, emptySet(), "nextEpisode")

    private val nullableListOfProductActorPojoAdapter: JsonAdapter<List<ProductActorPojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductActorPojo::class.java), emptySet(), "actors")

    private val nullableProductProviderPojoAdapter: JsonAdapter<ProductProviderPojo?> =
        moshi.adapter(ProductProviderPojo::class.java, emptySet(), "provider")

    private val nullableProductProductionPojoAdapter: JsonAdapter<ProductProductionPojo?> =
        moshi.adapter(ProductProductionPojo::class.java, emptySet(), "production")

    private val nullableListOfProductScriptWriterPojoAdapter: JsonAdapter<List<ProductScriptWriterPojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductScriptWriterPojo::class.java), emptySet(), "scriptwriters")

    private val nullableListOfProductDirectorPojoAdapter: JsonAdapter<List<ProductDirectorPojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductDirectorPojo::class.java), emptySet(), "directors")

    private val nullableProgrammeLivePojoAdapter: JsonAdapter<IxdaDorItemPojo.ProgrammeLivePojo?> =
        moshi.adapter(IxdaDorItemPojo.ProgrammeLivePojo::class.java, emptySet(), "live")

    /**
     * Declared non-null because layout is required. A JSON null read through it makes fromJson
     * throw.
     */
    private val sectionLayoutPojoAdapter: JsonAdapter<SectionLayoutPojo> =
        moshi.adapter(SectionLayoutPojo::class.java, emptySet(), "layout")

    /**
     * Serves the required contentType property. A null result is rejected in fromJson just like
     * layout and type.
     */
    private val sectionContentTypePojoAdapter: JsonAdapter<SectionContentTypePojo> =
        moshi.adapter(SectionContentTypePojo::class.java, emptySet(), "contentType")

    /**
     * Serves the required elements list. An empty array is accepted as an empty list, and only a
     * null result triggers the unexpectedNull error.
     */
    private val listOfSectionElementPojoAdapter: JsonAdapter<List<SectionElementPojo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SectionElementPojo::class.java), emptySet(), "elements")

    /**
     * Shared by audioLanguages and subtitleLanguages, which have the same element type.
     */
    private val nullableListOfProductLanguagePojoAdapter: JsonAdapter<List<ProductLanguagePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductLanguagePojo::class.java), emptySet(), "audioLanguages")

    private val nullableAdBreakPojoAdapter: JsonAdapter<AdBreakPojo?> =
        moshi.adapter(AdBreakPojo::class.java, emptySet(), "adBreaks")

    private val nullableCustomSectionConfigPojoAdapter: JsonAdapter<CustomSectionConfigPojo?> =
        moshi.adapter(CustomSectionConfigPojo::class.java, emptySet(), "customSectionConfig")

    /**
     * Same Java class as ixdaDorItemTypePojoAdapter, but declared nullable. It is used for
     * relatedProductItemType, whose null result is stored without any check.
     */
    private val nullableIxdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo?> =
        moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "clipRelatedItemType")

    private val nullableClipRelatedEpisodePojoAdapter: JsonAdapter<ClipRelatedEpisodePojo?> =
        moshi.adapter(ClipRelatedEpisodePojo::class.java, emptySet(), "clipRelatedEpisode")

    private val nullableClipRelatedSeriesPojoAdapter: JsonAdapter<ClipRelatedSeriesPojo?> =
        moshi.adapter(ClipRelatedSeriesPojo::class.java, emptySet(), "clipRelatedSeries")

    private val nullableClipRelatedSeasonPojoAdapter: JsonAdapter<ClipRelatedSeasonPojo?> =
        moshi.adapter(ClipRelatedSeasonPojo::class.java, emptySet(), "clipRelatedSeason")

    /**
     * Uses the boxed Long type for scoreCounter and scoreDenominator, the only 64-bit numbers in
     * the item.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "scoreCounter")

    private val nullableListOfRelatedLinkPojoAdapter: JsonAdapter<List<RelatedLinkPojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RelatedLinkPojo::class.java), emptySet(), "links")

    private val nullablePageMetadataPojoAdapter: JsonAdapter<PageMetadataPojo?> =
        moshi.adapter(PageMetadataPojo::class.java, emptySet(), "meta")

    private val nullableProductBadgePojoAdapter: JsonAdapter<ProductBadgePojo?> =
        moshi.adapter(ProductBadgePojo::class.java, emptySet(), "badge")

    /**
     * Caches the default-argument constructor after its first reflective lookup, so later reads
     * with missing keys skip getDeclaredConstructor. The field is volatile, so a value stored by
     * one thread is seen by others. Two threads racing may both look it up, and each stores a
     * constructor with the same signature.
     */
    @Volatile
    private var constructorRef: Constructor<IxdaDorItemPojo>? = null

    /**
     * Reads one JSON object into an IxdaDorItemPojo. Each recognised key is decoded by its
     * property's adapter and clears that property's bit in a presence mask. Unknown keys are
     * skipped. When a key repeats, the last value wins and its bit is already clear. The masks
     * then decide whether the primary constructor can be called directly or defaults must be
     * filled in through the synthetic constructor.
     */
    override fun fromJson(reader: JsonReader): IxdaDorItemPojo {
        // Starts with all 32 bits set, meaning "absent, use the default". Bit n stands for option
        // index n from 0 to 31, id through nextEpisode, and is cleared when that key is read, even
        // if its value is null.
        var mask0 = -1

        // Holds option indices 32 to 63, actors through showSeasonNumber, at bit index minus 32.
        var mask1 = -1

        // Holds indices 64 to 72, upsellToGo3 through badge, in bits 0 to 8. The upper 23 bits are
        // never cleared, which is why the full-house test compares mask2 with -512 rather than 0.
        var mask2 = -1

        // Not a constructor parameter, so it has no mask bit. The companion flag separates "key
        // absent" from "key present with null".
        var defaultSortField: String? = null
        var defaultSortFieldSet = false

        var defaultSortOrder: String? = null
        var defaultSortOrderSet = false

        // Every local starts as null, so after the loop a null alone cannot tell an absent key
        // from an explicit JSON null. The masks carry that difference.
        var id: Int? = null

        var genres: List<GenrePojo>? = null

        var episodeNumber: Int? = null

        var season: ProductSeasonPojo? = null

        var seasonDisplayNumber: String? = null

        var type: IxdaDorItemTypePojo? = null

        var live: IxdaDorItemPojo.ProgrammeLivePojo? = null

        var displaySchedules: List<DisplaySchedulePojo>? = null

        var layout: SectionLayoutPojo? = null

        var dvbGroupingName: String? = null

        var title: String? = null

        var contentType: SectionContentTypePojo? = null

        var mainCategory: MainCategoryPojo? = null

        var scoreDenominator: Long? = null

        var images: ImageSetPojo? = null

        var urlApp: String? = null

        var links: List<RelatedLinkPojo>? = null

        var elements: List<SectionElementPojo>? = null

        var stripesDescriptionUrl: String? = null

        var customSectionConfig: CustomSectionConfigPojo? = null

        var nextEpisode: NextEpisodePojo? = null

        var clipRelatedItemType: IxdaDorItemTypePojo? = null

        var originalTitle: String? = null

        var showSeasonNumber: Boolean? = null

        var paymentSchedules: List<PaymentSchedulesPojo>? = null

        var seasonNumber: Int? = null

        var specialOffer: Boolean? = null

        var description: String? = null

        var clipRelatedSeries: ClipRelatedSeriesPojo? = null

        var clipRelatedSeason: ClipRelatedSeasonPojo? = null

        var directors: List<ProductDirectorPojo>? = null

        var audioLanguages: List<ProductLanguagePojo>? = null

        var clipRelatedEpisode: ClipRelatedEpisodePojo? = null

        var subtitleLanguages: List<ProductLanguagePojo>? = null

        var onlyOnTvPlayPremium: Boolean? = null

        var viewAllLabel: String? = null

        var production: ProductProductionPojo? = null

        var scoreCounter: Long? = null

        var clipRelatedId: Int? = null

        var visibleOnEpg: Boolean? = null

        var since: ZonedDateTime? = null

        var till: ZonedDateTime? = null

        var relatedSeasonId: Int? = null

        var payableTill: ZonedDateTime? = null

        var logos: ImageSetPojo? = null

        var payableSince: ZonedDateTime? = null

        var adBreaks: AdBreakPojo? = null

        var catchupTill: ZonedDateTime? = null

        var originals: Boolean? = null

        var bookmarkWatchedMinimumDuration: Int? = null

        var badge: ProductBadgePojo? = null

        var provider: ProductProviderPojo? = null

        var artworks: ImageSetPojo? = null

        var programRecordingId: Int? = null

        var hasVideo: Boolean? = null

        var shareUrl: String? = null

        var hasAudio: Boolean? = null

        var hasTrailer: Boolean? = null

        var meta: PageMetadataPojo? = null

        var showEpisodeNumber: Boolean? = null

        var scriptwriters: List<ProductScriptWriterPojo>? = null

        var slug: String? = null

        var isCatalog: Boolean? = null

        var autoplay: Boolean? = null

        var countries: List<CountryPojo>? = null

        var loginRequired: Boolean? = null

        var year: Int? = null

        var rating: Int? = null

        var duration: Int? = null

        var upsell: Boolean? = null

        var isEvent: Boolean? = null

        var actors: List<ProductActorPojo>? = null

        var lead: String? = null

        // Fails if the next token is not an object start, so a top-level array or scalar is
        // rejected before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for an unknown name. A -1 leaves the name
            // unread, which is why that branch calls skipName.
            when (reader.selectName(options)) {
                0 ->{
                    // Index 0 clears bit 0. Starting from -1 (all ones), -1 and 1.inv() gives -2.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 ->{
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 ->{
                    originalTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 ->{
                    dvbGroupingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 ->{
                    lead = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 ->{
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 ->{
                    rating = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 ->{
                    duration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 ->{
                    // type is required. A JSON null makes the adapter return null, and this throws
                    // instead of storing it. An absent key never reaches this branch.
                    type = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask0 = mask0 and 256.inv()
                }

                9 ->{
                    isEvent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 ->{
                    since = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 ->{
                    till = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 ->{
                    logos = nullableImageSetPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 ->{
                    images = nullableImageSetPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 ->{
                    mainCategory = nullableMainCategoryPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 ->{
                    genres = nullableListOfGenrePojoAdapter.fromJson(reader)
                    // From bit 15 on, the cleared-bit masks are written as negative literals. 1
                    // shl 15 is 32768, and its inverse is -32769, so this clears exactly bit 15
                    // like the inv() calls above.
                    mask0 = mask0 and -32769
                }

                16 ->{
                    displaySchedules = nullableListOfDisplaySchedulePojoAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }

                17 ->{
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }

                18 ->{
                    urlApp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }

                19 ->{
                    paymentSchedules = nullableListOfPaymentSchedulesPojoAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }

                20 ->{
                    payableSince = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }

                21 ->{
                    payableTill = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }

                22 ->{
                    year = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }

                23 ->{
                    loginRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }

                24 ->{
                    artworks = nullableImageSetPojoAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }

                25 ->{
                    hasAudio = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }

                26 ->{
                    hasVideo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }

                27 ->{
                    hasTrailer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }

                28 ->{
                    countries = nullableListOfCountryPojoAdapter.fromJson(reader)
                    mask0 = mask0 and -268435457
                }

                29 ->{
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -536870913
                }

                30 ->{
                    season = nullableProductSeasonPojoAdapter.fromJson(reader)
                    mask0 = mask0 and -1073741825
                }

                31 ->{
                    nextEpisode = nullableNextEpisodePojoAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so clearing it is the same as masking with
                    // Int.MAX_VALUE (0x7FFFFFFF). After all 32 keys 0 to 31 are seen, mask0 is 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }

                32 ->{
                    actors = nullableListOfProductActorPojoAdapter.fromJson(reader)
                    // Index 32 starts mask1 at bit 0. The bit used is always the option index
                    // minus 32.
                    mask1 = mask1 and 1.inv()
                }

                33 ->{
                    provider = nullableProductProviderPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                34 ->{
                    production = nullableProductProductionPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                35 ->{
                    scriptwriters = nullableListOfProductScriptWriterPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 ->{
                    directors = nullableListOfProductDirectorPojoAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                37 ->{
                    originals = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                38 ->{
                    onlyOnTvPlayPremium = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                39 ->{
                    specialOffer = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }

                40 ->{
                    bookmarkWatchedMinimumDuration = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }

                41 ->{
                    episodeNumber = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }

                42 ->{
                    visibleOnEpg = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }

                43 ->{
                    catchupTill = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }

                44 ->{
                    programRecordingId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }

                45 ->{
                    live = nullableProgrammeLivePojoAdapter.fromJson(reader)
                    mask1 = mask1 and 8192.inv()
                }

                46 ->{
                    seasonNumber = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 16384.inv()
                }

                47 ->{
                    seasonDisplayNumber = nullableStringAdapter.fromJson(reader)
                    // Index 47 maps to bit 15 of mask1 (47 − 32), so it uses the same -32769
                    // literal as genres does in mask0.
                    mask1 = mask1 and -32769
                }

                48 ->{
                    // layout is required. A null value throws here rather than reaching the
                    // non-null constructor parameter.
                    layout = sectionLayoutPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layout", "layout", reader
                    )
                    mask1 = mask1 and -65537
                }

                49 ->{
                    contentType = sectionContentTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentType", "contentType", reader
                    )
                    mask1 = mask1 and -131073
                }

                50 ->{
                    autoplay = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -262145
                }

                51 ->{
                    // elements is required. A JSON null throws, while an empty array is stored as
                    // an empty list.
                    elements = listOfSectionElementPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "elements", "elements", reader
                    )
                    mask1 = mask1 and -524289
                }

                52 ->{
                    stripesDescriptionUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -1048577
                }

                53 ->{
                    audioLanguages = nullableListOfProductLanguagePojoAdapter.fromJson(reader)
                    mask1 = mask1 and -2097153
                }

                54 ->{
                    subtitleLanguages = nullableListOfProductLanguagePojoAdapter.fromJson(reader)
                    mask1 = mask1 and -4194305
                }

                55 ->{
                    adBreaks = nullableAdBreakPojoAdapter.fromJson(reader)
                    mask1 = mask1 and -8388609
                }

                56 ->{
                    customSectionConfig = nullableCustomSectionConfigPojoAdapter.fromJson(reader)
                    mask1 = mask1 and -16777217
                }

                57 ->{
                    clipRelatedId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -33554433
                }

                58 ->{
                    relatedSeasonId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -67108865
                }

                59 ->{
                    // Unlike type, this uses the nullable adapter, so a JSON null is stored as
                    // null.
                    clipRelatedItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
                    mask1 = mask1 and -134217729
                }

                60 ->{
                    clipRelatedEpisode = nullableClipRelatedEpisodePojoAdapter.fromJson(reader)
                    mask1 = mask1 and -268435457
                }

                61 ->{
                    clipRelatedSeries = nullableClipRelatedSeriesPojoAdapter.fromJson(reader)
                    mask1 = mask1 and -536870913
                }

                62 ->{
                    clipRelatedSeason = nullableClipRelatedSeasonPojoAdapter.fromJson(reader)
                    mask1 = mask1 and -1073741825
                }

                63 ->{
                    showSeasonNumber = nullableBooleanAdapter.fromJson(reader)
                    // Index 63 is the last bit of mask1 and also its sign bit, so it is cleared
                    // with Int.MAX_VALUE just like index 31 in mask0.
                    mask1 = mask1 and Int.MAX_VALUE
                }

                64 ->{
                    upsell = nullableBooleanAdapter.fromJson(reader)
                    // Index 64 starts mask2 at bit 0, for the upsellToGo3 key.
                    mask2 = mask2 and 1.inv()
                }

                65 ->{
                    showEpisodeNumber = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 2.inv()
                }

                66 ->{
                    scoreCounter = nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 4.inv()
                }

                67 ->{
                    scoreDenominator = nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 8.inv()
                }

                68 ->{
                    links = nullableListOfRelatedLinkPojoAdapter.fromJson(reader)
                    mask2 = mask2 and 16.inv()
                }

                69 ->{
                    meta = nullablePageMetadataPojoAdapter.fromJson(reader)
                    mask2 = mask2 and 32.inv()
                }

                70 ->{
                    isCatalog = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 64.inv()
                }

                71 ->{
                    viewAllLabel = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 128.inv()
                }

                72 ->{
                    badge = nullableProductBadgePojoAdapter.fromJson(reader)
                    // badge, index 72, is the last masked key and clears bit 8. Once all nine
                    // mask2 keys are seen, mask2 is -1 and 511.inv(), which is -512.
                    mask2 = mask2 and 256.inv()
                }

                73 ->{
                    defaultSortField = nullableStringAdapter.fromJson(reader)
                    // Sets the flag instead of a mask bit, because this property is assigned after
                    // construction.
                    defaultSortFieldSet = true
                }

                74 ->{
                    defaultSortOrder = nullableStringAdapter.fromJson(reader)
                    defaultSortOrderSet = true
                }

                -1 -> {
                    // Discards an unrecognised key and its whole value, including nested objects
                    // or arrays, so new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left positioned after this object for the
        // caller.
        reader.endObject()
        // All constructor properties present: call the primary constructor directly
        if (mask0 == 0 && mask1 == 0 && mask2 == -512) {
            // Reached only when all 73 constructor keys were present. type, layout, contentType
            // and elements then had their bits cleared only after passing their null checks, so
            // the !! operators cannot fail.
            return IxdaDorItemPojo(
                id = id,
                title = title,
                originalTitle = originalTitle,
                dvbGroupingName = dvbGroupingName,
                lead = lead,
                description = description,
                rating = rating,
                duration = duration,
                type = type!!,
                isEvent = isEvent,
                since = since,
                till = till,
                logos = logos,
                images = images,
                mainCategory = mainCategory,
                genres = genres,
                displaySchedules = displaySchedules,
                shareUrl = shareUrl,
                urlApp = urlApp,
                paymentSchedules = paymentSchedules,
                payableSince = payableSince,
                payableTill = payableTill,
                year = year,
                loginRequired = loginRequired,
                artworks = artworks,
                hasAudio = hasAudio,
                hasVideo = hasVideo,
                hasTrailer = hasTrailer,
                countries = countries,
                slug = slug,
                season = season,
                nextEpisode = nextEpisode,
                actors = actors,
                provider = provider,
                production = production,
                scriptwriters = scriptwriters,
                directors = directors,
                originals = originals,
                onlyOnTvPlayPremium = onlyOnTvPlayPremium,
                specialOffer = specialOffer,
                bookmarkWatchedMinimumDuration = bookmarkWatchedMinimumDuration,
                episodeNumber = episodeNumber,
                visibleOnEpg = visibleOnEpg,
                catchupTill = catchupTill,
                programRecordingId = programRecordingId,
                live = live,
                seasonNumber = seasonNumber,
                seasonDisplayNumber = seasonDisplayNumber,
                layout = layout!!,
                contentType = contentType!!,
                autoplay = autoplay,
                elements = elements!!,
                stripesDescriptionUrl = stripesDescriptionUrl,
                audioLanguages = audioLanguages,
                subtitleLanguages = subtitleLanguages,
                adBreaks = adBreaks,
                customSectionConfig = customSectionConfig,
                clipRelatedId = clipRelatedId,
                relatedSeasonId = relatedSeasonId,
                clipRelatedItemType = clipRelatedItemType,
                clipRelatedEpisode = clipRelatedEpisode,
                clipRelatedSeries = clipRelatedSeries,
                clipRelatedSeason = clipRelatedSeason,
                showSeasonNumber = showSeasonNumber,
                upsell = upsell,
                showEpisodeNumber = showEpisodeNumber,
                scoreCounter = scoreCounter,
                scoreDenominator = scoreDenominator,
                links = links,
                meta = meta,
                isCatalog = isCatalog,
                viewAllLabel = viewAllLabel,
                badge = badge
            ).also {
                // Assigns only when the key appeared. An absent key keeps whatever value the class
                // initialises, while an explicit JSON null overwrites it with null.
                if (defaultSortFieldSet) {
                    it.defaultSortField = defaultSortField
                }
                if (defaultSortOrderSet) {
                    it.defaultSortOrder = defaultSortOrder
                }
            }
        } else {

            // Some properties missing: use the synthetic defaults constructor with the presence masks
            @Suppress("UNCHECKED_CAST")

            val _constructor = this.constructorRef ?: run {

                // Looks up the Kotlin default-argument constructor. Its parameters are the 73
                // property types in option order, then one primitive int mask per 32 parameters
                // (three in all), then the marker class. Any change to the constructor's
                // parameters or their order must be mirrored here, or the lookup throws
                // NoSuchMethodException.
                val _local = IxdaDorItemPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, IxdaDorItemTypePojo::class.java, Boolean::class.javaObjectType, ZonedDateTime::class.java, ZonedDateTime::class.java, ImageSetPojo::class.java, ImageSetPojo::class.java, MainCategoryPojo::class.java, List::class.java, List::class.java, String::class.java, String::class.java, List::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, ImageSetPojo::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java, String::class.java, ProductSeasonPojo::class.java, NextEpisodePojo::class.java, List::class.java, ProductProviderPojo::class.java, ProductProductionPojo::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, ZonedDateTime::class.java, Int::class.javaObjectType, IxdaDorItemPojo.ProgrammeLivePojo::class.java, Int::class.javaObjectType, String::class.java, SectionLayoutPojo::class.java, SectionContentTypePojo::class.java, Boolean::class.javaObjectType, List::class.java, String::class.java, List::class.java, List::class.java, AdBreakPojo::class.java, CustomSectionConfigPojo::class.java, Int::class.javaObjectType, Int::class.javaObjectType, IxdaDorItemTypePojo::class.java, ClipRelatedEpisodePojo::class.java, ClipRelatedSeriesPojo::class.java, ClipRelatedSeasonPojo::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, List::class.java, PageMetadataPojo::class.java, Boolean::class.javaObjectType, String::class.java, ProductBadgePojo::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored for later calls. The first lookup happens on the first object that lacks
                // at least one constructor key.
                this.constructorRef = _local
                _local
            }
            // Passes the masks unchanged: a set bit tells the constructor to use the property's
            // default instead of the argument. For example, JSON holding only type, layout,
            // contentType and elements gives mask0 = -257 (bit 8 cleared) and mask1 = -720897
            // (bits 16, 17 and 19 cleared), so the other properties take their defaults. An absent
            // required key is passed as null with its bit set, leaving the outcome to the class's
            // own default handling. Exceptions thrown by the constructor arrive wrapped in
            // InvocationTargetException.
            val _result = _constructor.newInstance(
                id,
                title,
                originalTitle,
                dvbGroupingName,
                lead,
                description,
                rating,
                duration,
                type,
                isEvent,
                since,
                till,
                logos,
                images,
                mainCategory,
                genres,
                displaySchedules,
                shareUrl,
                urlApp,
                paymentSchedules,
                payableSince,
                payableTill,
                year,
                loginRequired,
                artworks,
                hasAudio,
                hasVideo,
                hasTrailer,
                countries,
                slug,
                season,
                nextEpisode,
                actors,
                provider,
                production,
                scriptwriters,
                directors,
                originals,
                onlyOnTvPlayPremium,
                specialOffer,
                bookmarkWatchedMinimumDuration,
                episodeNumber,
                visibleOnEpg,
                catchupTill,
                programRecordingId,
                live,
                seasonNumber,
                seasonDisplayNumber,
                layout,
                contentType,
                autoplay,
                elements,
                stripesDescriptionUrl,
                audioLanguages,
                subtitleLanguages,
                adBreaks,
                customSectionConfig,
                clipRelatedId,
                relatedSeasonId,
                clipRelatedItemType,
                clipRelatedEpisode,
                clipRelatedSeries,
                clipRelatedSeason,
                showSeasonNumber,
                upsell,
                showEpisodeNumber,
                scoreCounter,
                scoreDenominator,
                links,
                meta,
                isCatalog,
                viewAllLabel,
                badge,
                mask0,
                mask1,
                mask2,
                null
            )
            // Applies the two post-construction properties exactly as the direct-construction
            // branch does, so both paths treat an absent or null sort key the same way.
            return _result.apply {
                if (defaultSortFieldSet) {
                    this.defaultSortField = defaultSortField
                }
                if (defaultSortOrderSet) {
                    this.defaultSortOrder = defaultSortOrder
                }
            }
        }
    }

    /**
     * Writes all 75 keys, including defaultSortField and defaultSortOrder, in the same order as
     * options. Each name comes before its value, so every property adapter must write exactly one
     * value. Whether null properties appear as explicit nulls depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: IxdaDorItemPojo?) {
        // This adapter never writes a JSON null for the whole item, so nullable items must go
        // through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("originalTitle")
        nullableStringAdapter.toJson(writer, value_.originalTitle)
        // The dvbGroupingName property is written under the key "dvb", so it reads back into the
        // same property.
        writer.name("dvb")
        nullableStringAdapter.toJson(writer, value_.dvbGroupingName)
        writer.name("lead")
        nullableStringAdapter.toJson(writer, value_.lead)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("type")
        // Uses the non-null adapter, matching the non-null type property, which is always set on a
        // constructed item.
        ixdaDorItemTypePojoAdapter.toJson(writer, value_.type)
        // isEvent goes out under "event" to match option index 9.
        writer.name("event")
        nullableBooleanAdapter.toJson(writer, value_.isEvent)
        writer.name("since")
        nullableZonedDateTimeAdapter.toJson(writer, value_.since)
        writer.name("till")
        nullableZonedDateTimeAdapter.toJson(writer, value_.till)
        writer.name("logos")
        nullableImageSetPojoAdapter.toJson(writer, value_.logos)
        writer.name("images")
        nullableImageSetPojoAdapter.toJson(writer, value_.images)
        writer.name("mainCategory")
        nullableMainCategoryPojoAdapter.toJson(writer, value_.mainCategory)
        writer.name("genres")
        nullableListOfGenrePojoAdapter.toJson(writer, value_.genres)
        writer.name("displaySchedules")
        nullableListOfDisplaySchedulePojoAdapter.toJson(writer, value_.displaySchedules)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("urlApp")
        nullableStringAdapter.toJson(writer, value_.urlApp)
        writer.name("paymentSchedules")
        nullableListOfPaymentSchedulesPojoAdapter.toJson(writer, value_.paymentSchedules)
        writer.name("payableSince")
        nullableZonedDateTimeAdapter.toJson(writer, value_.payableSince)
        writer.name("payableTill")
        nullableZonedDateTimeAdapter.toJson(writer, value_.payableTill)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.name("loginRequired")
        nullableBooleanAdapter.toJson(writer, value_.loginRequired)
        writer.name("artworks")
        nullableImageSetPojoAdapter.toJson(writer, value_.artworks)
        // hasAudio, hasVideo and hasTrailer are written as "audio", "video" and "trailer", the
        // names fromJson matches at indices 25 to 27.
        writer.name("audio")
        nullableBooleanAdapter.toJson(writer, value_.hasAudio)
        writer.name("video")
        nullableBooleanAdapter.toJson(writer, value_.hasVideo)
        writer.name("trailer")
        nullableBooleanAdapter.toJson(writer, value_.hasTrailer)
        writer.name("countries")
        nullableListOfCountryPojoAdapter.toJson(writer, value_.countries)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("season")
        nullableProductSeasonPojoAdapter.toJson(writer, value_.season)
        writer.name("nextEpisode")
        nullableNextEpisodePojoAdapter.toJson(writer, value_.nextEpisode)
        writer.name("actors")
        nullableListOfProductActorPojoAdapter.toJson(writer, value_.actors)
        writer.name("provider")
        nullableProductProviderPojoAdapter.toJson(writer, value_.provider)
        writer.name("production")
        nullableProductProductionPojoAdapter.toJson(writer, value_.production)
        writer.name("scriptwriters")
        nullableListOfProductScriptWriterPojoAdapter.toJson(writer, value_.scriptwriters)
        writer.name("directors")
        nullableListOfProductDirectorPojoAdapter.toJson(writer, value_.directors)
        writer.name("originals")
        nullableBooleanAdapter.toJson(writer, value_.originals)
        writer.name("onlyOnTvPlayPremium")
        nullableBooleanAdapter.toJson(writer, value_.onlyOnTvPlayPremium)
        writer.name("specialOffer")
        nullableBooleanAdapter.toJson(writer, value_.specialOffer)
        writer.name("bookmarkWatchedMinimumDuration")
        nullableIntAdapter.toJson(writer, value_.bookmarkWatchedMinimumDuration)
        writer.name("episode")
        nullableIntAdapter.toJson(writer, value_.episodeNumber)
        writer.name("visibleOnEpg")
        nullableBooleanAdapter.toJson(writer, value_.visibleOnEpg)
        writer.name("catchupTill")
        nullableZonedDateTimeAdapter.toJson(writer, value_.catchupTill)
        writer.name("programRecordingId")
        nullableIntAdapter.toJson(writer, value_.programRecordingId)
        writer.name("live")
        nullableProgrammeLivePojoAdapter.toJson(writer, value_.live)
        // seasonNumber and seasonDisplayNumber use the short keys "number" and "display", matching
        // indices 46 and 47.
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.seasonNumber)
        writer.name("display")
        nullableStringAdapter.toJson(writer, value_.seasonDisplayNumber)
        writer.name("layout")
        sectionLayoutPojoAdapter.toJson(writer, value_.layout)
        writer.name("contentType")
        sectionContentTypePojoAdapter.toJson(writer, value_.contentType)
        writer.name("autoplay")
        nullableBooleanAdapter.toJson(writer, value_.autoplay)
        writer.name("elements")
        listOfSectionElementPojoAdapter.toJson(writer, value_.elements)
        writer.name("previewUrl")
        nullableStringAdapter.toJson(writer, value_.stripesDescriptionUrl)
        writer.name("audioLanguages")
        nullableListOfProductLanguagePojoAdapter.toJson(writer, value_.audioLanguages)
        writer.name("subtitleLanguages")
        nullableListOfProductLanguagePojoAdapter.toJson(writer, value_.subtitleLanguages)
        // adBreaks is written as the singular "adBreak" and customSectionConfig as
        // "configuration", the same keys read at indices 55 and 56.
        writer.name("adBreak")
        nullableAdBreakPojoAdapter.toJson(writer, value_.adBreaks)
        writer.name("configuration")
        nullableCustomSectionConfigPojoAdapter.toJson(writer, value_.customSectionConfig)
        // The clipRelated* properties and relatedSeasonId use the related* keys read at indices 57
        // to 62.
        writer.name("relatedProductId")
        nullableIntAdapter.toJson(writer, value_.clipRelatedId)
        writer.name("relatedSeasonId")
        nullableIntAdapter.toJson(writer, value_.relatedSeasonId)
        writer.name("relatedProductItemType")
        nullableIxdaDorItemTypePojoAdapter.toJson(writer, value_.clipRelatedItemType)
        writer.name("relatedEpisodeDto")
        nullableClipRelatedEpisodePojoAdapter.toJson(writer, value_.clipRelatedEpisode)
        writer.name("relatedSeriesDto")
        nullableClipRelatedSeriesPojoAdapter.toJson(writer, value_.clipRelatedSeries)
        writer.name("relatedSeasonDto")
        nullableClipRelatedSeasonPojoAdapter.toJson(writer, value_.clipRelatedSeason)
        writer.name("showSeasonNumber")
        nullableBooleanAdapter.toJson(writer, value_.showSeasonNumber)
        // upsell is written under upsellToGo3, and isCatalog further down under "catalog",
        // matching indices 64 and 70.
        writer.name("upsellToGo3")
        nullableBooleanAdapter.toJson(writer, value_.upsell)
        writer.name("showEpisodeNumber")
        nullableBooleanAdapter.toJson(writer, value_.showEpisodeNumber)
        writer.name("scoreCounter")
        nullableLongAdapter.toJson(writer, value_.scoreCounter)
        writer.name("scoreDenominator")
        nullableLongAdapter.toJson(writer, value_.scoreDenominator)
        writer.name("links")
        nullableListOfRelatedLinkPojoAdapter.toJson(writer, value_.links)
        writer.name("meta")
        nullablePageMetadataPojoAdapter.toJson(writer, value_.meta)
        writer.name("catalog")
        nullableBooleanAdapter.toJson(writer, value_.isCatalog)
        writer.name("viewAllLabel")
        nullableStringAdapter.toJson(writer, value_.viewAllLabel)
        writer.name("badge")
        nullableProductBadgePojoAdapter.toJson(writer, value_.badge)
        // Always written, even when null, so an item written and read back sets both sort
        // properties, explicitly null where they were null.
        writer.name("defaultSortField")
        nullableStringAdapter.toJson(writer, value_.defaultSortField)
        writer.name("defaultSortOrder")
        nullableStringAdapter.toJson(writer, value_.defaultSortOrder)
        // Closes the object opened above. If a nested adapter throws midway, the writer is left
        // with an unclosed object.
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(IxdaDorItemPojo)", 37 characters. The capacity of 46 only
     * sizes the builder's first buffer.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("IxdaDorItemPojo").append(')') }
}
