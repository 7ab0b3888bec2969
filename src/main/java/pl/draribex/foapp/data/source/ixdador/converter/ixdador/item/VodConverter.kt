/*
 * Turns a pojo item whose fields may be null into a Vod, filling most gaps with fixed defaults:
 * empty strings, zero, false, empty lists or EMPTY constants. Nested parts are handed to other
 * converters: IxdaDorItemConverter for display schedules, DeeplinkConverter for the app link,
 * CategoryConverter for the main category, and shared helpers for payment schedules and related
 * links. Image URIs come from the pojo's own getters. The object holds no state of its own, so
 * each call depends only on its argument.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.relatedLinkPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.converter.CategoryConverter
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Maps a IxdaDorItemPojo to a Vod. The entity type is Nothing, so this converter only works from
 * pojos.
 */
internal object VodConverter: Converter<Nothing, IxdaDorItemPojo, Vod> {

  /**
   * A missing id becomes -123, and missing dates become ZonedDateTimeMIN and ZonedDateTimeMAX, so
   * the item has no start or end bound. Name lists use mapNotNull, so entries without a name are
   * dropped and the result can be shorter than the input. Genres use map instead, so every entry
   * is kept with empty strings. For the watched minimum, a duration of 3600 gives 3599, and it
   * falls to 0 only if duration is also absent. A badge colour of "ff0000" becomes "#ff0000", and
   * each missing badge field falls back on its own to ProductBadge.EMPTY. payableSince,
   * payableTill, provider and production are the only fields that can stay null.
   */
  override fun pojoToDomain(pojoModel: IxdaDorItemPojo) = Vod(
    id = pojoModel.id ?: -123,
    title = pojoModel.title ?: "",
    since = pojoModel.since ?: ZonedDateTimeMIN,
    till = pojoModel.till ?: ZonedDateTimeMAX,
    displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojoModel),
    originalTitle = pojoModel.originalTitle ?: "",
    duration = pojoModel.duration ?: 0,
    rating = pojoModel.rating ?: 0,
    lead = pojoModel.lead ?: "",
    coverImageUri = pojoModel.getCoverImageUri(),
    bigBgImageUri = pojoModel.getBigBgImageUri(),
    isEventProgramme = pojoModel.isEvent ?: false,
    hasAudio = pojoModel.hasAudio ?: false,
    hasVideo = pojoModel.hasVideo ?: false,
    hasTrailer = pojoModel.hasTrailer ?: false,
    previewDataUrl = pojoModel.stripesDescriptionUrl?.let { it.addHttpsSchemeIfNeeded() } ?: "",
    genres = pojoModel.genres?.map { Genre(it.name ?: "", it.key ?: "") } ?: listOf(),
    verticalCoverImageUri = pojoModel.getVerticalCoverImageUri(),
    squareImageUri = pojoModel.getSquareImageUri(),
    shareUrl = pojoModel.shareUrl ?: "",
    urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
    description = pojoModel.description ?: "",
    year = pojoModel.year ?: 0,
    mainCategory = pojoModel.mainCategory?.let(CategoryConverter::pojoToDomain) ?: Category.EMPTY,
    actors = pojoModel.actors?.mapNotNull { it.name } ?: listOf(),
    directors = pojoModel.directors?.mapNotNull { it.name } ?: listOf(),
    provider = pojoModel.provider?.let { pojo -> ProductProvider(pojo.key ?: "") },
    production = pojoModel.production?.let { pojo -> ProductProduction(pojo.key ?: "") },
    originals = pojoModel.originals ?: false,
    onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
    specialOffer = pojoModel.specialOffer ?: false,
    payableSince = pojoModel.payableSince,
    payableTill = pojoModel.payableTill,
    paymentSchedules = pojoModel.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: listOf(),
    loginRequired = pojoModel.loginRequired ?: false,
    countries = pojoModel.countries?.mapNotNull { it.code } ?: listOf(),
    screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: listOf(),
    audioLanguages = pojoModel.audioLanguages?.mapNotNull { it.name } ?: listOf(),
    subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.name } ?: listOf(),
    slug = pojoModel.slug ?: "",
    // Without an explicit minimum, the item counts as watched one unit before its full duration
    bookmarkWatchedMinimumDuration = pojoModel.bookmarkWatchedMinimumDuration ?: ((pojoModel.duration?.minus(1)) ?: 0),
    adBreaks = pojoModel.adBreaks?.let { pojo ->
      AdBreaks(
        placementTag = pojo.placement ?: "UNDEFINED",
        allowSeekForwardWithoutShowingAd = pojo.allowSeekForwardWithoutShowingAd ?: false,
        cuePointsSeconds = pojo.cuePoints?.map { it.time } ?: listOf()
      )
    } ?: AdBreaks.EMPTY,
    links = pojoModel.links?.map { relatedLinkPojoToDomain(it) } ?: listOf(),
    upsell = pojoModel.upsell ?: false,
    scoreCounter = pojoModel.scoreCounter ?: 0,
    scoreDenominator = pojoModel.scoreDenominator ?: 0,
    badge = pojoModel.badge?.let { pojo ->
      ProductBadge(
        id = pojo.id ?: ProductBadge.EMPTY.id,
        label = pojo.badgeTitle ?: ProductBadge.EMPTY.label,
        colorHex = pojo.color?.let { "#$it" } ?: ProductBadge.EMPTY.colorHex
      )
    } ?: ProductBadge.EMPTY
  )

  /**
   * No value of type Nothing can exist, so this override can never be called. It simply forwards
   * to the Converter interface's default body.
   */
  @Suppress("RemoveExplicitTypeArguments")
  override fun entityToDomain(entityModel: Nothing): Vod = super.entityToDomain(entityModel)
}
