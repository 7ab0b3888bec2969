/*
 * Maps one deserialized item record onto the domain Serial model in a single expression, with no
 * shared state and no required call order. Scalars are copied with null fallbacks, nested records
 * such as the main category, ad breaks and badge are rebuilt inline, and lists are mapped element
 * by element. Images, display schedules, deep links, payment schedules and related links come from
 * helper functions and other converters. Missing since and till dates become the minimum and
 * maximum date constants, so the item's window spans the whole date range.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.relatedLinkPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Turns a IxdaDorItemPojo into a Serial. Every nullable field gets a fixed fallback, such as an
 * empty string, zero, false, an empty list or an EMPTY object, so no field of Serial is left null
 * except provider, production, payableSince and payableTill.
 */
internal object SerialConverter : Converter<Nothing, IxdaDorItemPojo, Serial> {
    /**
     * Lists are handled in two ways. Genres keep every entry and blank out missing name or key,
     * while actors, directors, countries, screenwriters and languages use mapNotNull and drop
     * entries with no value; for example, actor names "A" and null give ["A"]. The https scheme is
     * added to the preview URL only when stripesDescriptionUrl is present, and otherwise the
     * result is an empty string. The deep link converter is called even when urlApp is missing,
     * and it then receives an empty string.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) =
        Serial(
            id = pojoModel.id ?: -123,
            title = pojoModel.title.orEmpty(),
            since = pojoModel.since ?: ZonedDateTimeMIN,
            till = pojoModel.till ?: ZonedDateTimeMAX,
            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
            originalTitle = pojoModel.originalTitle.orEmpty(),
            duration = pojoModel.duration ?: 0,
            lead = pojoModel.lead.orEmpty(),
            description = pojoModel.description.orEmpty(),
            verticalCoverImageUri = pojoModel.getVerticalCoverImageUri(),
            shareUrl = pojoModel.shareUrl.orEmpty(),
            urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp.orEmpty()),
            year = pojoModel.year ?: 0,
            squareImageUri = pojoModel.getSquareImageUri(),
            coverImageUri = pojoModel.getCoverImageUri(),
            bigBgImageUri = pojoModel.getBigBgImageUri(),
            genres = pojoModel.genres?.map { Genre(it.name.orEmpty(), it.key.orEmpty()) }
                ?: emptyList(),
            actors = pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
            directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
            provider = pojoModel.provider?.let { ProductProvider(it.key.orEmpty()) },
            production = pojoModel.production?.let { ProductProduction(it.key.orEmpty()) },
            mainCategory = pojoModel.mainCategory?.let {
                // Category.EMPTY is used only when the whole mainCategory record is null. A record
                // that is present but has missing fields still yields a new Category, with id 0,
                // the visible placeholder texts for name and label, and empty strings for the
                // rest.
                Category(
                    id = it.id ?: 0,
                    name = it.name ?: "-no name-",
                    label = it.label ?: "-no label-",
                    type = it.type.orEmpty(),
                    key = it.key.orEmpty(),
                    slug = it.slug.orEmpty(),
                    defaultSortField = it.defaultSortField.orEmpty(),
                    defaultSortOrder = it.defaultSortOrder.orEmpty(),
                )
            } ?: Category.EMPTY,
            isEventProgramme = pojoModel.isEvent ?: false,
            hasTrailer = pojoModel.hasTrailer ?: false,
            hasAudio = pojoModel.hasAudio ?: false,
            hasVideo = pojoModel.hasVideo ?: false,
            rating = pojoModel.rating ?: 0,
            previewDataUrl = pojoModel.stripesDescriptionUrl?.addHttpsSchemeIfNeeded().orEmpty(),
            originals = pojoModel.originals ?: false,
            onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
            specialOffer = pojoModel.specialOffer ?: false,
            payableSince = pojoModel.payableSince,
            payableTill = pojoModel.payableTill,
            paymentSchedules = pojoModel.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList(),
            loginRequired = pojoModel.loginRequired ?: false,
            countries = pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
            screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            audioLanguages = pojoModel.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
            subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
            slug = pojoModel.slug.orEmpty(),
            adBreaks = pojoModel.adBreaks?.run {
                // run makes the ad-break record the receiver, so placement,
                // allowSeekForwardWithoutShowingAd and cuePoints are read from it. Every cue point
                // is kept, and its time is passed through unchanged. AdBreaks.EMPTY is used only
                // when the record itself is absent.
                AdBreaks(
                    placementTag = placement ?: "UNDEFINED",
                    allowSeekForwardWithoutShowingAd = allowSeekForwardWithoutShowingAd ?: false,
                    cuePointsSeconds = cuePoints?.map { it.time } ?: emptyList()
                )
            } ?: AdBreaks.EMPTY,
            upsell = pojoModel.upsell ?: false,
            scoreCounter = pojoModel.scoreCounter ?: 0,
            scoreDenominator = pojoModel.scoreDenominator ?: 0,
            links = pojoModel.links?.map { relatedLinkPojoToDomain(it) } ?: emptyList(),
            showSeasonNumber = pojoModel.showSeasonNumber ?: false,
            showEpisodeNumber = pojoModel.showEpisodeNumber ?: false,
            badge = pojoModel.badge?.run {
                // Each missing badge field falls back separately to the matching field of
                // ProductBadge.EMPTY, so a partial badge keeps the values it has. A present color
                // gets a '#' prefix, so "ff0000" becomes "#ff0000". The fallback colorHex is used
                // exactly as it is defined on ProductBadge.EMPTY.
                ProductBadge(
                    id = id ?: ProductBadge.EMPTY.id,
                    label = badgeTitle ?: ProductBadge.EMPTY.label,
                    colorHex = color?.let { "#$it" } ?: ProductBadge.EMPTY.colorHex,
                )
            } ?: ProductBadge.EMPTY
        )
}
