package pl.draribex.foapp.domain.utils

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Latest instant that epoch millis can hold, in UTC; usable as an open upper bound.
 */
val ZonedDateTimeMAX: ZonedDateTime =
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(java.lang.Long.MAX_VALUE), ZoneOffset.UTC)

/**
 * Earliest instant that epoch millis can hold, in UTC; usable as an open lower bound.
 */
val ZonedDateTimeMIN: ZonedDateTime =
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(java.lang.Long.MIN_VALUE), ZoneOffset.UTC)

/**
 * Whether date falls in the window from since, included, to till, excluded.
 */
fun isBetween(date: ZonedDateTime, since: ZonedDateTime, till: ZonedDateTime): Boolean =
    !date.isBefore(since) && date.isBefore(till)
