/*
 * Picks at most one badge for a media item by testing conditions in a fixed priority order, where
 * the first match wins. The item's current display schedule is the first one whose window strictly
 * contains server time; a missing since or till counts as unbounded. The schedule's type string
 * selects the exclusive, premiere and soon badges, and its dates feed the new and last-chance
 * windows. Those windows use per-product-type hour rules from badgeTimes when the item's type
 * matches a ProductType, and otherwise the day limits from badgeInfo.
 */
package pl.draribex.foapp.view.mobile.gui.util

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeTimesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeType
import pl.draribex.foapp.domain.model.apiinfo.badge.ProductType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.domain.utils.isBetween

class BadgeUtils : KoinComponent {

    /**
     * Both configuration values are taken from use cases obtained through Koin once, when
     * BadgeUtils is constructed, and are reused for every item.
     */
    private val badgeInfo = get<GetBadgeInfoUseCase>().badgeInfo
    private val badgeTimes = get<GetBadgeTimesUseCase>().badgeTimes

    fun createBadgeForProduct(
        item: MediaDescriptionItem
    ): ProductBadgeUiModel? {
        // Stays null when the item has no schedules or none covers the current server time, so the
        // schedule-type branches below do not match.
        var displaySchedule: DisplaySchedule? = null
        val now = ServerTime.asZonedDateTime()

        if (item.displaySchedules.isNotEmpty()) {
            val serverTime = ServerTime.asZonedDateTime()
            displaySchedule = item.displaySchedules.firstOrNull {
                val since = it.since ?: ZonedDateTimeMIN
                val till = it.till ?: ZonedDateTimeMAX
                since.isBefore(serverTime) && till.isAfter(serverTime)
            }
        }

        // Order settles conflicts: for example, a Programme airing now gets LiveNow even if it is
        // also exclusive or Originals.
        return when {
            item is Programme && isBetween(now, item.since, item.till) -> {
                ProductBadgeUiModel.LiveNow
            }

            displaySchedule?.type == "EXCLUSIVE" -> {
                ProductBadgeUiModel.BiteExclusive
            }

            item.originals -> {
                ProductBadgeUiModel.Originals
            }

            item.onlyOnTvPlayPremium -> {
                ProductBadgeUiModel.OnlyPremium
            }

            displaySchedule?.type == "PREMIERE" -> {
                ProductBadgeUiModel.Premiere
            }

            // An ended Programme whose catchupTill is still in the future gets CatchUp, subject to
            // the recording id check.
            item is Programme && now.isAfter(item.till) && item.ottRecordingId != -123 && item.catchupTill.isAfter(now) -> {
                ProductBadgeUiModel.CatchUp
            }

            isSoon(item, displaySchedule, now) -> {
                // The start date is the schedule's till when a schedule with a till was found,
                // otherwise the item's since unless it equals ZonedDateTimeMIN; with neither, Soon
                // carries a null instant.
                val startDate = displaySchedule?.till ?: item.since.takeIf { it != ZonedDateTimeMIN }
                ProductBadgeUiModel.Soon(startDate?.toInstant())
            }

            isNew(item, findCurrentDisplaySchedule(item), now) -> {
                ProductBadgeUiModel.New
            }

            isLastChance(item, findCurrentDisplaySchedule(item), now) -> {
                ProductBadgeUiModel.LastChance
            }

            item.specialOffer -> {
                ProductBadgeUiModel.SpecialOffer
            }

            item.badge.id > 0 -> {
                ProductBadgeUiModel.Contextual(item.badge.label, item.badge.colorHex)
            }

            else -> null
        }
    }

    /**
     * Same rule as the inline search in createBadgeForProduct: the first schedule whose since is
     * before and till is after server time, with open ends filled by the MIN and MAX bounds.
     */
    private fun findCurrentDisplaySchedule(item: MediaDescriptionItem): DisplaySchedule? {
        if (item.displaySchedules.isEmpty()) {
            return null
        }
        val serverTime = ServerTime.asZonedDateTime()
        return item.displaySchedules.firstOrNull {
            val since = it.since ?: ZonedDateTimeMIN
            val till = it.till ?: ZonedDateTimeMAX
            since.isBefore(serverTime) && till.isAfter(serverTime)
        }
    }

    fun isSoon(
        product: MediaDescriptionItem,
        displaySchedule: DisplaySchedule?,
        dateTime: ZonedDateTime
    ): Boolean {
        // A schedule typed SOON wins for any item type; without one, only a Programme whose since
        // is still after the given time counts as soon.
        return if (displaySchedule?.type == "SOON") {
            true
        } else {
            when (product) {
                is Programme -> {
                    product.since.isAfter(dateTime)
                }

                else -> {
                    false
                }
            }
        }
    }

    private fun isNew(
        product: MediaDescriptionItem,
        displaySchedule: DisplaySchedule?,
        dateTime: ZonedDateTime
    ): Boolean {
        var isNew = false
        // Matches the item's type name to a ProductType constant, ignoring case; null means no
        // type-specific rule applies and the day-based fallback is used.
        val productType =
            ProductType.values().firstOrNull {
                it.name.equals(
                    product.type.name,
                    ignoreCase = true
                )
            }

        if (displaySchedule == null) {
            isNew = false
        } else {
            if (productType != null) {
                // With a known product type, only a NEW badge time for that type applies; if none
                // is configured, the item is never new.
                val badgeTime = badgeTimes.firstOrNull {
                    it?.badgeType == BadgeType.NEW && it.productType == productType
                }

                if (badgeTime != null) {
                    // Example: a since of Monday 10:00 with 48 hours keeps the item New until just
                    // before Wednesday 10:00.
                    val isNewUntil = displaySchedule.since?.plusHours(badgeTime.hours.toLong())
                    isNew = isNewUntil?.isAfter(dateTime) ?: false
                }
            } else {
                // Example: a since on the 1st with newDaysLimit 7 keeps the item New while the
                // time is before the same hour on the 8th; a null since gives false.
                val isNewUntil = displaySchedule.since?.plusDays(badgeInfo.newDaysLimit)
                isNew = isNewUntil?.isAfter(dateTime) ?: false
            }
        }
        return isNew
    }


    private fun isLastChance(
        product: MediaDescriptionItem,
        displaySchedule: DisplaySchedule?,
        dateTime: ZonedDateTime
    ): Boolean {
        var isLast = false
        val productType =
            ProductType.values().firstOrNull {
                it.name.equals(
                    product.type.name,
                    ignoreCase = true
                )
            }

        if (displaySchedule == null) {
            isLast = false
        } else {
            if (productType == null) {
                // Example: a till of Friday 20:00 with a limit of 3 gives LastChance once the time
                // passes Tuesday 20:00.
                val isLastUntil =
                    displaySchedule.till?.let {
                        // Subtracts the limit; Long.MIN_VALUE cannot be negated, so it is split into two steps
                        val daysToAdd =
                            if (-badgeInfo.lastChanceDaysLimit == Long.MIN_VALUE) {
                                Long.MAX_VALUE
                            } else {
                                -badgeInfo.lastChanceDaysLimit
                            }

                        it.plusDays(daysToAdd).let { time ->
                            if (-badgeInfo.lastChanceDaysLimit == Long.MIN_VALUE) time.plusDays(1)
                            else time
                        }
                    }
                isLast = isLastUntil?.isBefore(dateTime) ?: false
            } else {
                // With a known product type, only a LAST_CHANCE badge time for that type applies;
                // if none is configured, the item never gets LastChance.
                val lastChance = badgeTimes.firstOrNull {
                    it?.badgeType == BadgeType.LAST_CHANCE && it.productType == productType
                }

                if (lastChance != null) {
                    val isLastUntil =
                        displaySchedule.till?.let {
                            // Subtracts the hours; Long.MIN_VALUE cannot be negated, so it is split into two steps
                            val hours =
                                if (-lastChance.hours.toLong() == Long.MIN_VALUE) {
                                    Long.MAX_VALUE
                                } else {
                                    -lastChance.hours.toLong()
                                }

                            it.plusHours(hours).let { time ->
                                if (-lastChance.hours.toLong() == Long.MIN_VALUE) time.plusHours(1)
                                else time
                            }
                        }
                    // Example: a till of 18:00 with 24 hours gives LastChance from just after
                    // 18:00 the previous day; a null till gives false.
                    isLast = isLastUntil?.isBefore(dateTime) ?: false
                }
            }
        }
        return isLast
    }
}
