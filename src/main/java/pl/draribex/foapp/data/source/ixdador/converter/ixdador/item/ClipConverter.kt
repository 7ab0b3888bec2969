/*
 * Builds a Clip domain model from an IxdaDorItemPojo, replacing every absent field with a fixed
 * default so that partial server data still yields a complete object. The mapping is a single
 * constructor call. Display schedules go to IxdaDorItemConverter, the deep link to
 * DeeplinkConverter, and payment schedules and related links to top-level converter functions. The
 * object keeps no state, so calls can run in any order. The entity direction has no entity type
 * and only throws.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item


import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.relatedLinkPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * The entity type parameter is Void?, so pojoToDomain is the only conversion that produces a Clip.
 */
object ClipConverter : Converter<Void?, IxdaDorItemPojo, Clip> {
    /**
     * Inside with(pojoModel), bare names such as title or getCoverImageUri() resolve against the
     * pojo as receiver.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Clip = with(pojoModel) {
        // Defaults follow a pattern: "" for strings, 0 for numbers, false for flags, empty lists
        // for collections, -123 for missing ids, and ZonedDateTimeMIN/ZonedDateTimeMAX for a
        // missing since/till. Provider, production, payable dates and related season/episode
        // numbers stay null when absent. Name lists use mapNotNull, so entries without a name are
        // dropped. Genres instead keep every entry, with "" for missing fields. wideHdImageUri
        // reuses the big background image.
        Clip(
            id = id ?: -123,
            title = title ?: "",
            since = since ?: ZonedDateTimeMIN,
            till = till ?: ZonedDateTimeMAX,
            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
            isEventProgramme = isEvent ?: false,
            hasAudio = hasAudio ?: false,
            hasVideo = hasVideo ?: false,
            hasTrailer = hasTrailer ?: false,
            previewDataUrl = stripesDescriptionUrl?.let { it.addHttpsSchemeIfNeeded() } ?: "",
            originalTitle = originalTitle ?: "",
            duration = duration ?: 0,
            lead = lead ?: "",
            description = description ?: "",
            verticalCoverImageUri = getVerticalCoverImageUri(),
            squareImageUri = getSquareImageUri(),
            coverImageUri = getCoverImageUri(),
            bigBgImageUri = getBigBgImageUri(),
            genres = genres?.map { Genre(name = it.name ?: "", key = it.key ?: "") }
                ?: emptyList(),
            year = year ?: 0,
            rating = rating ?: 0,
            mainCategory = mainCategory?.let { Category(it.id ?: 0, it.name ?: "-no name-", it.label ?: "-no label-",
                    it.type ?: "", it.key ?: "", it.slug ?: "", it.defaultSortField ?: "",
                    it.defaultSortOrder ?: "") } ?: Category.EMPTY,
            shareUrl = shareUrl ?: "",
            urlApp = DeeplinkConverter.pojoToDomain(urlApp ?: ""),
            actors = actors?.mapNotNull { it.name } ?: emptyList(),
            directors = directors?.mapNotNull { it.name } ?: emptyList(),
            provider = provider?.let { ProductProvider(it.key ?: "") },
            production = production?.let { ProductProduction(it.key ?: "") },
            originals = originals ?: false,
            onlyOnTvPlayPremium = onlyOnTvPlayPremium ?: false,
            specialOffer = specialOffer ?: false,
            payableSince = payableSince,
            payableTill = payableTill,
            paymentSchedules = paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList(),
            loginRequired = loginRequired ?: false,
            countries = countries?.mapNotNull { it.code } ?: listOf(),
            screenWriters = scriptwriters?.mapNotNull { it.name }
                ?: listOf(),
            subtitleLanguages = subtitleLanguages?.mapNotNull { it.name } ?: listOf(),
            audioLanguages = audioLanguages?.mapNotNull { it.name } ?: listOf(),
            slug = slug ?: "",
            adBreaks = adBreaks?.let {
                // Missing ad break data becomes AdBreaks.EMPTY as a whole. A present block with no
                // placement gets "UNDEFINED", and with no cue points gets an empty list of times.
                AdBreaks(
                    placementTag = it.placement ?: "UNDEFINED",
                    allowSeekForwardWithoutShowingAd = it.allowSeekForwardWithoutShowingAd
                        ?: false,
                    cuePointsSeconds = it.cuePoints?.map { cuePoint -> cuePoint.time } ?: emptyList()
                )
            } ?: AdBreaks.EMPTY,
            relatedItemId = clipRelatedId ?: -123,
            relatedItemType = when (clipRelatedItemType) {
                // Maps the related item's pojo type onto the domain type. PROGRAMME and LIVE are
                // renamed to OTT_PROGRAMME and OTT_LIVE, and any unlisted value, including null,
                // falls to NOT_KNOWN.
                IxdaDorItemTypePojo.EPISODE -> IxdaDorItem.Type.EPISODE
                IxdaDorItemTypePojo.VOD -> IxdaDorItem.Type.VOD
                IxdaDorItemTypePojo.PROGRAMME -> IxdaDorItem.Type.OTT_PROGRAMME
                IxdaDorItemTypePojo.LIVE -> IxdaDorItem.Type.OTT_LIVE
                IxdaDorItemTypePojo.SERIAL -> IxdaDorItem.Type.SERIAL
                IxdaDorItemTypePojo.BANNER -> IxdaDorItem.Type.BANNER
                IxdaDorItemTypePojo.SECTION -> IxdaDorItem.Type.SECTION
                IxdaDorItemTypePojo.CATCH_UP -> IxdaDorItem.Type.CATCH_UP
                IxdaDorItemTypePojo.BUNDLE -> IxdaDorItem.Type.BUNDLE
                IxdaDorItemTypePojo.SEASON -> IxdaDorItem.Type.SEASON
                IxdaDorItemTypePojo.CLIP -> IxdaDorItem.Type.CLIP
                else -> IxdaDorItem.Type.NOT_KNOWN
            },
            relatedSerialId = clipRelatedSeries?.id
                ?: -123,
            relatedSeasonNumber = clipRelatedSeason?.number,
            relatedEpisodeNumber = clipRelatedEpisode?.number,
            scoreCounter = scoreCounter ?: 0,
            scoreDenominator = scoreDenominator ?: 0,
            links = links?.map { relatedLinkPojoToDomain(it) } ?: emptyList(),
            relatedProductTitle = clipRelatedSeries?.relatedProductTitle?: "",
            relatedSeasonId = relatedSeasonId,
            wideHdImageUri = getBigBgImageUri(),
            upsell = upsell?: false,
            badge = badge?.let {
                // Each badge field falls back to its counterpart in ProductBadge.EMPTY on its own,
                // and the colour gets a leading "#": a color of "ff0000" becomes "#ff0000".
                ProductBadge(
                    id = it.id?: ProductBadge.EMPTY.id,
                    label = it.badgeTitle?: ProductBadge.EMPTY.label,
                    colorHex = it.color?.let { color -> "#$color"} ?: ProductBadge.EMPTY.colorHex,
                )
            }?: ProductBadge.EMPTY
        )
    }

    /**
     * Declared as Nothing, so no caller can obtain a value. An entity can never be turned into a
     * Clip here.
     */
    override fun entityToDomain(entityModel: Void?): Nothing {
        super.entityToDomain(entityModel)
        // Thrown whenever the super call returns, so the method never completes normally.
        throw NullPointerException()
    }
}
