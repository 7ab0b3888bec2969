/*
 * Builds a Programme domain object from a raw item field by field, replacing each missing value
 * with a fixed default such as an empty string, false, zero, a minimum or maximum date, or a
 * type's EMPTY value. Provider and production stay null when absent. Display schedules come from
 * IxdaDorItemConverter's shared helper, and IxdaDorItemConverter routes PROGRAMME items here.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import org.threeten.bp.Duration
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.relatedLinkPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

object ProgrammeConverter : Converter<Void, IxdaDorItemPojo, Programme> {

    /**
     * Duration takes the explicit value when present. Otherwise it is the span between the raw
     * since and till in whole seconds, e.g. 10:00 to 10:30 gives 1,800,000 ms, then 1800. It reads
     * the raw fields, not the MIN and MAX fallbacks, so a missing bound gives 0 rather than a huge
     * span. The cover image tries the item images, then artworks, then the live channel's images,
     * then an empty string. Director, actor, writer and country lists drop entries without a name
     * or code.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Programme = Programme(
        id = pojoModel.id ?: -123,
        type = IxdaDorItem.Type.OTT_PROGRAMME,
        title = pojoModel.title ?: "",
        since = pojoModel.since ?: ZonedDateTimeMIN,
        till = pojoModel.till ?: ZonedDateTimeMAX,
        // without an explicit duration, the since..till span is used (in seconds), else 0
        duration = pojoModel.duration ?: (pojoModel.till?.let { till -> pojoModel.since?.let { Duration.between(it, till) } }
            ?.toMillis()?.toInt()?.div(1000) ?: 0),
        displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
        isEventProgramme = pojoModel.isEvent ?: false,
        hasAudio = pojoModel.hasAudio ?: false,
        hasVideo = pojoModel.hasVideo ?: false,
        coverImageUri = pojoModel.images?.let { getMini16x9ImageUri(it) }
            ?: pojoModel.artworks?.let { getMini16x9ImageUri(it) }
            ?: pojoModel.live?.images?.let { getMini16x9ImageUri(it) }
            ?: "",
        bigBgImageUri = pojoModel.getBigBgImageUri(),
        genres = pojoModel.genres?.map { Genre(name = it.name ?: "", key = it.key ?: "") } ?: emptyList(),
        mainCategory = pojoModel.mainCategory?.let {
            // Fields missing inside a present category get placeholders such as "-no name-", while
            // a missing category as a whole becomes Category.EMPTY, so the two cases can differ.
            Category(
                id = it.id ?: 0,
                name = it.name ?: "-no name-",
                label = it.label ?: "-no label-",
                type = it.type ?: "",
                key = it.key ?: "",
                slug = it.slug ?: "",
                defaultSortField = it.defaultSortField ?: "",
                defaultSortOrder = it.defaultSortOrder ?: ""
            )
        } ?: Category.EMPTY,
        originalTitle = pojoModel.originalTitle ?: "",
        lead = pojoModel.lead ?: "",
        description = pojoModel.description ?: "",
        verticalCoverImageUri = pojoModel.getVerticalCoverImageUri(),
        squareImageUri = pojoModel.getSquareImageUri(),
        year = pojoModel.year ?: 0,
        ottRecordingId = pojoModel.programRecordingId ?: -123,
        ottLiveId = pojoModel.live?.id ?: 0,
        ottLiveTitle = pojoModel.live?.title ?: "",
        catchupTill = pojoModel.catchupTill ?: ZonedDateTimeMIN,
        specialOffer = pojoModel.specialOffer ?: false,
        shareUrl = pojoModel.shareUrl ?: "",
        directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
        actors = pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
        screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        countries = pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
        provider = pojoModel.provider?.let { ProductProvider(it.key ?: "") },
        production = pojoModel.production?.let { ProductProduction(it.key ?: "") },
        urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
        hasTrailer = pojoModel.hasTrailer ?: false,
        dvbLiveId = -100L,
        links = pojoModel.links?.map { relatedLinkPojoToDomain(it) } ?: emptyList(),
        rating = pojoModel.rating ?: 0,
        originals = pojoModel.originals ?: false,
        onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
        slug = pojoModel.slug ?: "",
        adBreaks = pojoModel.adBreaks?.let {
            // A missing placement becomes "UNDEFINED" and cue point times keep the order of the
            // raw list. With no ad break data at all, AdBreaks.EMPTY is used.
            AdBreaks(
                placementTag = it.placement ?: "UNDEFINED",
                allowSeekForwardWithoutShowingAd = it.allowSeekForwardWithoutShowingAd ?: false,
                cuePointsSeconds = it.cuePoints?.map { cuePoint -> cuePoint.time } ?: emptyList()
            )
        } ?: AdBreaks.EMPTY,
        upsell = pojoModel.upsell ?: false,
        badge = pojoModel.badge
            ?.let {
                // Each missing badge field falls back to the same field of ProductBadge.EMPTY. A
                // present colour gets a leading hash, so "FF0000" becomes "#FF0000".
                ProductBadge(
                    id = it.id ?: ProductBadge.EMPTY.id,
                    label = it.badgeTitle ?: ProductBadge.EMPTY.label,
                    colorHex = it.color?.let { colorHex -> "#$colorHex" } ?: ProductBadge.EMPTY.colorHex
                )
            }
            ?: ProductBadge.EMPTY
    )
}
