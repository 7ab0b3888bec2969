/*
 * Turns a nullable item pojo into a fully populated Episode domain model, putting a default in
 * place of each missing field. The single pojoToDomain call passes every Episode argument by
 * position, so the argument order must match the Episode constructor exactly. It hands display
 * schedules to IxdaDorItemConverter, the app URL to DeeplinkConverter, and payment schedules and
 * related links to shared converter functions. Once the episode is built, its nextEpisode is
 * derived by copying it and replacing only the next episode's own fields.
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
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Stateless singleton, so the same instance can be shared by every caller.
 */
object EpisodeConverter : Converter<Void, IxdaDorItemPojo, Episode> {

    /**
     * Missing strings become "", flags false and counts 0, while a null since or till becomes
     * ZonedDateTimeMIN or ZonedDateTimeMAX so the window stays open on that side. Name lists use
     * mapNotNull, so entries without a name are dropped rather than replaced. Badge colour gets a
     * "#" prefix, so "ff0000" becomes "#ff0000". The watched threshold falls back to duration
     * minus one, so a duration of 1800 gives 1799, and a missing duration gives 0. Season number
     * prefers the nested season, then the top-level field. The mini image prefers the serial's
     * images, then the cover image.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) = Episode(
        pojoModel.id ?: -123,
        pojoModel.title ?: "",
        pojoModel.since ?: ZonedDateTimeMIN,
        pojoModel.till ?: ZonedDateTimeMAX,
        IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
        pojoModel.isEvent ?: false,
        pojoModel.hasAudio ?: false,
        pojoModel.hasVideo ?: false,
        pojoModel.hasTrailer ?: false,
        pojoModel.rating ?: 0,
        pojoModel.stripesDescriptionUrl?.let { it.addHttpsSchemeIfNeeded() } ?: "",
        pojoModel.payableSince,
        pojoModel.payableTill,
        pojoModel.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList(),
        pojoModel.loginRequired ?: false,
        pojoModel.description ?: "",
        pojoModel.getVerticalCoverImageUri(),
        pojoModel.shareUrl ?: "",
        DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
        pojoModel.year ?: 0,
        pojoModel.getSquareImageUri(),
        pojoModel.mainCategory?.let {
            // A present category with blank fields gets visible "-no name-" and "-no label-"
            // placeholders, whereas an absent category becomes Category.EMPTY.
            Category(
                it.id ?: 0,
                it.name ?: "-no name-",
                it.label ?: "-no label-",
                it.type ?: "",
                it.key ?: "",
                it.slug ?: "",
                it.defaultSortField ?: "",
                it.defaultSortOrder ?: ""
            )
        } ?: Category.EMPTY,
        pojoModel.originalTitle ?: "",
        pojoModel.duration ?: 0,
        pojoModel.lead ?: "",
        pojoModel.getCoverImageUri(),
        pojoModel.getBigBgImageUri(),
        pojoModel.genres?.map { Genre(it.name ?: "", it.key ?: "") }
            ?: emptyList(),
        pojoModel.actors?.mapNotNull { it.name } ?: emptyList(),
        pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
        pojoModel.provider?.let { ProductProvider(it.key ?: "") },
        pojoModel.production?.let { ProductProduction(it.key ?: "") },
        pojoModel.originals ?: false,
        pojoModel.onlyOnTvPlayPremium ?: false,
        pojoModel.specialOffer ?: false,
        pojoModel.countries?.mapNotNull { it.code } ?: emptyList(),
        pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        pojoModel.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
        pojoModel.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
        pojoModel.slug ?: "",
        pojoModel.adBreaks?.let { adBreaksPojo ->
            AdBreaks(
                adBreaksPojo.placement ?: "UNDEFINED",
                adBreaksPojo.allowSeekForwardWithoutShowingAd ?: false,
                adBreaksPojo.cuePoints?.map { cuePointPojo -> cuePointPojo.time } ?: emptyList()
            )
        } ?: AdBreaks.EMPTY,
        pojoModel.links?.map { relatedLinkPojoToDomain(it) } ?: emptyList(),
        pojoModel.upsell ?: false,
        pojoModel.badge?.let { badgePojo ->
            ProductBadge(
                badgePojo.id ?: ProductBadge.EMPTY.id,
                badgePojo.badgeTitle ?: ProductBadge.EMPTY.label,
                badgePojo.color?.let { "#" + badgePojo.color } ?: ProductBadge.EMPTY.colorHex
            )
        } ?: ProductBadge.EMPTY,
        pojoModel.bookmarkWatchedMinimumDuration
            ?: (pojoModel.duration?.minus(1) ?: 0),
        pojoModel.episodeNumber ?: 0,
        pojoModel.season?.id ?: 0,
        pojoModel.season?.serial?.id ?: 0,
        pojoModel.season?.seasonNumber ?: pojoModel.seasonNumber ?: 0,
        pojoModel.season?.serial?.images?.let { getMini16x9ImageUri(it) } ?: pojoModel.getCoverImageUri(),
        pojoModel.season?.serial?.title ?: "",
        pojoModel.season?.serial?.originalTitle ?: "",
        pojoModel.season?.serial?.showSeasonNumber ?: false,
        pojoModel.season?.serial?.showEpisodeNumber ?: false,
        null,
        pojoModel.scoreCounter ?: 0,
        pojoModel.scoreDenominator ?: 0,
        "",
    ).apply {
        // The next episode reuses this episode's data, overriding only its own fields
        nextEpisode = pojoModel.nextEpisode?.let {
            // Inside apply, this is the Episode just built; naming it keeps that clear within the
            // let block.
            val currentEpisode = this
            // The copy inherits images, category, serial data and ad breaks from the current
            // episode. Season id falls back to the current one, but a missing season number
            // becomes 0. The watched threshold is always recomputed from the next episode's
            // duration, so a duration of 600 gives 599.
            currentEpisode.copy(id = it.id ?: 0,
                episodeNumber = it.episodeNumber ?: 0,
                seasonId = it.seasonId ?: currentEpisode.seasonId,
                seasonNumber = it.episodeSeasonNumber ?: 0,
                title = it.title ?: "",
                lead = it.lead ?: "",
                duration = it.duration ?: 0,
                bookmarkWatchedMinimumDuration = it.duration?.minus(1) ?: 0
            )

        }
    }
}
