/*
 * Models one scheduled programme slot between since and till, with its descriptive metadata, the
 * channel ids it belongs to and a catchup deadline. Beyond the stored data, it only derives the
 * slot length and answers, against ServerTime, whether the slot is on air now or already over but
 * still within its catchup window.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.isBetween

/**
 * The duration default is evaluated after since and till, which are declared earlier, so it can
 * read them. It truncates milliseconds to whole seconds, so 20:00 to 21:30 gives 5400000 ms and
 * then 5400. If till precedes since the result is negative. previewDataUrl is the only var, and as
 * a data class property it still takes part in equals, hashCode and copy. isCatchup needs the
 * current server time to be strictly after till and strictly before catchupTill, so it is false at
 * exactly till and at exactly catchupTill. isLive and isCatchup each read ServerTime separately,
 * so two calls can see different instants.
 */
data class Programme(
  override val id: Int,
  override val type: IxdaDorItem.Type,
  override val title: String,
  override val since: ZonedDateTime,
  override val till: ZonedDateTime,
  override val displaySchedules: List<DisplaySchedule> = emptyList(),
  override val isEventProgramme: Boolean = false,
  override val hasAudio: Boolean = false,
  override val hasVideo: Boolean = true,
  val hasTrailer: Boolean = false,
  override val rating: Int = 0,
  override var previewDataUrl: String = "",
  override val squareImageUri: String = "",
  override val coverImageUri: String = "",
  override val bigBgImageUri: String = "",
  override val genres: List<Genre> = emptyList(),
  override val mainCategory: Category = Category.EMPTY,
  override val originalTitle: String = "",
  override val lead: String = "",
  override val description: String = "",
  override val verticalCoverImageUri: String = "",
  override val shareUrl: String = "",
  val urlApp: Deeplink = Deeplink.Unknown(),
  override val year: Int = 0,
  override val actors: List<String> = emptyList(),
  override val directors: List<String> = emptyList(),
  override val provider: ProductProvider? = null,
  override val production: ProductProduction? = null,
  override val originals: Boolean = false,
  override val onlyOnTvPlayPremium: Boolean = false,
  override val specialOffer: Boolean = false,
  override val countries: List<String> = emptyList(),
  override val screenWriters: List<String> = emptyList(),
  override val audioLanguages: List<String> = emptyList(),
  override val subtitleLanguages: List<String> = emptyList(),
  override val slug: String = "",
  override val adBreaks: AdBreaks = AdBreaks.EMPTY,
  override val upsell: Boolean,
  override val badge: ProductBadge,
  val ottLiveId: Int,
  val ottLiveTitle: String,
  val ottRecordingId: Int,
  val dvbLiveId: Long,
  val catchupTill: ZonedDateTime,
  // Length of the broadcast slot in seconds
  override val duration: Int = Duration.between(since, till).toMillis().toInt() / 1000,
  override val links: List<RelatedLink>,
  val wideHdImageUri: String = "",
) : IxdaDorItem, PlaybackableItem, MediaDescriptionItem {

  /**
   * Whether the programme is on air now by server time.
   */
  fun isLive(): Boolean = isBetween(ServerTime.asZonedDateTime(), since, till)

  /**
   * Whether the programme has ended and can still be watched back.
   */
  fun isCatchup(): Boolean = ServerTime.asZonedDateTime().let { now -> now.isAfter(till) && catchupTill.isAfter(now) }
}
