/*
 * Turns one decoded item payload into an OttLive domain object, returned as the broader Live type,
 * in a single pure call with no shared state and no call order to respect. Most fields are copied
 * across with a default, but some parts are handed to other mappers: display schedules to
 * IxdaDorItemConverter, the app link to DeeplinkConverter, payment schedules to
 * paymentSchedulesPojoToDomain, and the image URIs to the pojo's own getters. Not every field gets
 * a default: provider and production stay null when absent, and payableSince and payableTill are
 * passed through exactly as received.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Maps a IxdaDor item into the OttLive model. A null field never throws here: each one falls
 * back to a fixed default, so a sparse payload still yields a complete item.
 */
object OttLiveConverter

    : Converter<Nothing, IxdaDorItemPojo, Live> {

    // Builds the result in one constructor expression, so a default-only field never depends on
    // another field's order. A missing since or till becomes ZonedDateTimeMIN or ZonedDateTimeMAX,
    // which leaves that end of the window open. A missing id becomes -123. visibleOnEpg defaults
    // to true, while every other boolean flag defaults to false. The actors, directors,
    // scriptwriters and countries lists drop entries whose name or code is null, so
    // [{name:"A"},{name:null}] becomes ["A"]. Genres instead keep every entry and fill a missing
    // name or key with an empty string.
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Live {
        // Some values are reshaped on the way in. The badge color gains a leading "#", so "ff0000"
        // becomes "#ff0000". The preview URL goes through addHttpsSchemeIfNeeded before it is
        // stored. A category with no name or label gets the visible placeholders "-no name-" and
        // "-no label-" rather than an empty string. Ad breaks with no placement get "UNDEFINED". A
        // missing category, ad-break block or badge is replaced by that model's EMPTY instance.
        return OttLive(
            id = pojoModel.id ?: -123,
            title = pojoModel.title ?: "",
            since = pojoModel.since ?: ZonedDateTimeMIN,
            till = pojoModel.till ?: ZonedDateTimeMAX,
            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
            isEventProgramme = pojoModel.isEvent ?: false,
            hasAudio = pojoModel.hasAudio ?: false,
            hasVideo = pojoModel.hasVideo ?: false,
            hasTrailer = pojoModel.hasTrailer ?: false,
            rating = pojoModel.rating ?: 0,
            previewDataUrl = pojoModel.stripesDescriptionUrl?.let { it.addHttpsSchemeIfNeeded() } ?: "",
            originalTitle = pojoModel.originalTitle ?: "",
            duration = pojoModel.duration ?: 0,
            lead = pojoModel.lead ?: "",
            description = pojoModel.description ?: "",
            verticalCoverImageUri = pojoModel.getVerticalCoverImageUri(),
            shareUrl = pojoModel.shareUrl ?: "",
            urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
            year = pojoModel.year ?: 0,
            squareImageUri = pojoModel.getSquareImageUri(),
            coverImageUri = pojoModel.getCoverImageUri(),
            bigBgImageUri = pojoModel.getBigBgImageUri(),
            genres = pojoModel.genres?.map { genre -> Genre(genre.name ?: "", genre.key ?: "") } ?: emptyList(),
            actors = pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
            directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
            provider = pojoModel.provider?.let { ProductProvider(it.key ?: "") },
            production = pojoModel.production?.let { ProductProduction(it.key ?: "") },
            mainCategory = pojoModel.mainCategory?.let { category ->
                Category(
                    category.id ?: 0,
                    category.name ?: "-no name-",
                    category.label ?: "-no label-",
                    category.type ?: "",
                    category.key ?: "",
                    category.slug ?: "",
                    category.defaultSortField ?: "",
                    category.defaultSortOrder ?: ""
                )
            } ?: Category.EMPTY,
            originals = pojoModel.originals ?: false,
            onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
            specialOffer = pojoModel.specialOffer ?: false,
            payableSince = pojoModel.payableSince,
            payableTill = pojoModel.payableTill,
            paymentSchedules = pojoModel.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList(),
            loginRequired = pojoModel.loginRequired ?: false,
            visibleOnEpg = pojoModel.visibleOnEpg ?: true,
            // Without a DVB grouping name the item is grouped under its own title
            groupingName = pojoModel.dvbGroupingName ?: pojoModel.title ?: "",
            screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            countries = pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
            slug = pojoModel.slug ?: "",
            adBreaks = pojoModel.adBreaks?.let { adBreaks ->
                AdBreaks(
                    adBreaks.placement ?: "UNDEFINED",
                    adBreaks.allowSeekForwardWithoutShowingAd ?: false,
                    adBreaks.cuePoints?.map { it.time } ?: emptyList()
                )
            } ?: AdBreaks.EMPTY,
            upsell = pojoModel.upsell ?: false,
            badge = pojoModel.badge?.let { badge -> ProductBadge(
                id = badge.id ?: ProductBadge.EMPTY.id,
                label = badge.badgeTitle ?: ProductBadge.EMPTY.label,
                colorHex = badge.color?.let { "#$it" } ?: ProductBadge.EMPTY.colorHex,
            ) } ?: ProductBadge.EMPTY
        )
    }
}
