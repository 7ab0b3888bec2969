/*
 * Turns one raw item record from the service layer into the Banner domain model in a single
 * expression. It keeps no state between calls, so calls can come in any order. Most fields are
 * copied with a default. A few are built by other helpers: display schedules by
 * IxdaDorItemConverter, the app link by DeeplinkConverter, related links by
 * relatedLinkPojoToDomain, and image URIs by getter methods on the pojo. Nested objects such as
 * the category, ad breaks and badge fall back to their EMPTY instances when the whole object is
 * absent.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.relatedLinkPojoToDomain
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Banner
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

/**
 * Maps one IxdaDorItemPojo into a Banner, replacing every missing field with a fixed default so
 * the domain model never sees null, except provider and production, which stay null when absent.
 */
object BannerConverter : Converter<Nothing, IxdaDorItemPojo, Banner> {

    /**
     * A missing id becomes -123, and a missing since or till becomes ZonedDateTimeMIN or
     * ZonedDateTimeMAX. List fields treat gaps in two ways. Genres keeps every entry and turns a
     * null name or key into an empty string. Actors, directors, countries, screenWriters and both
     * language lists drop entries whose name or code is null, so three actors with one unnamed
     * give two names. A missing urlApp is still passed to DeeplinkConverter, as an empty string.
     * extraFlag is read from hasTrailer and isEventProgramme from isEvent. extraText takes the
     * same big background image URI as bigBgImageUri. previewDataUrl runs stripesDescriptionUrl
     * through addHttpsSchemeIfNeeded and is empty when that URL is absent.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) =
        Banner(
            id =
                pojoModel.id ?: -123,
            title =
                pojoModel.title ?: "",
            since =
                pojoModel.since ?: ZonedDateTimeMIN,
            till =
                pojoModel.till ?: ZonedDateTimeMAX,
            displaySchedules =
                IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
            originalTitle =
                pojoModel.originalTitle ?: "",
            duration =
                pojoModel.duration ?: 0,
            lead =
                pojoModel.lead ?: "",
            description =
                pojoModel.description ?: "",
            verticalCoverImageUri =
                pojoModel.getVerticalCoverImageUri(),
            shareUrl =
                pojoModel.shareUrl ?: "",
            urlApp =
                DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
            year =
                pojoModel.year ?: 0,
            squareImageUri =
                pojoModel.getSquareImageUri(),
            coverImageUri =
                pojoModel.getCoverImageUri(),
            bigBgImageUri =
                pojoModel.getBigBgImageUri(),
            genres =
                pojoModel.genres?.map { Genre(it.name ?: "", it.key ?: "") } ?: emptyList(),
            actors =
                pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
            directors =
                pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
            provider =
                pojoModel.provider?.let { ProductProvider(it.key ?: "") },
            production =
                pojoModel.production?.let { ProductProduction(it.key ?: "") },
            mainCategory =
                pojoModel.mainCategory?.let { Category(
                    id = it.id ?: 0,
                    name = it.name ?: "-no name-",
                    label = it.label ?: "-no label-",
                    type = it.type ?: "",
                    key = it.key ?: "",
                    slug = it.slug ?: "",
                    defaultSortField = it.defaultSortField ?: "",
                    defaultSortOrder = it.defaultSortOrder ?: ""
                ) } ?: Category.EMPTY,
            originals =
                pojoModel.originals ?: false,
            onlyOnTvPlayPremium =
                pojoModel.onlyOnTvPlayPremium ?: false,
            specialOffer =
                pojoModel.specialOffer ?: false,
            isEventProgramme =
                pojoModel.isEvent ?: false,
            extraFlag =
                pojoModel.hasTrailer ?: false,
            hasAudio =
                pojoModel.hasAudio ?: false,
            hasVideo =
                pojoModel.hasVideo ?: false,
            rating =
                pojoModel.rating ?: 0,
            previewDataUrl =
                pojoModel.stripesDescriptionUrl?.addHttpsSchemeIfNeeded() ?: "",


            countries =
                pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
            screenWriters =
                pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            audioLanguages =
                pojoModel.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
            subtitleLanguages =
                pojoModel.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
            slug =
                pojoModel.slug ?: "",
            adBreaks =
                pojoModel.adBreaks?.let {
                    // Built only when adBreaks is present. A null placement then becomes
                    // "UNDEFINED", a null seek flag becomes false and a null cue point list
                    // becomes empty, while each cue point contributes its time in the order
                    // received.
                    AdBreaks(
                        placementTag = it.placement ?: "UNDEFINED",
                        allowSeekForwardWithoutShowingAd = it.allowSeekForwardWithoutShowingAd ?: false,
                        cuePointsSeconds = it.cuePoints?.map { cuePoint -> cuePoint.time } ?: emptyList()
                    )
                } ?: AdBreaks.EMPTY,
            links =
                pojoModel.links?.map { relatedLinkPojoToDomain(it) } ?: emptyList(),

            extraText =
                pojoModel.getBigBgImageUri(),

            upsell =
                pojoModel.upsell ?: false,

            badge =
                pojoModel.badge?.let {
                    // Each missing badge field falls back to the matching field of
                    // ProductBadge.EMPTY, so a badge with only a title keeps the empty id and
                    // colour. The colour gets a leading hash, so "ff0000" becomes "#ff0000".
                    ProductBadge(
                        id = it.id ?: ProductBadge.EMPTY.id,
                        label = it.badgeTitle ?: ProductBadge.EMPTY.label,
                        colorHex = it.color?.let { "#$it" } ?: ProductBadge.EMPTY.colorHex
                    )
                } ?: ProductBadge.EMPTY,
        )
}
