/*
 * Converts between JSON strings and UTC ZonedDateTime values for Moshi. Reading first tries a fast
 * path that slices fixed 20-character instants and caches the parsed dates, times and whole
 * values. If that fails, reading falls back to the ISO instant formatter; writing always uses that
 * formatter. The caches are plain HashMaps shared by every caller and filled on each miss.
 */
package pl.draribex.foapp.apputils.datetime

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.security.InvalidParameterException

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

import timber.log.Timber

object ZonedDateTimeAdapter {
    /**
     * Lazy because zuluZone is declared below it: an eager initializer would run before zuluZone
     * is set.
     */
    private val instantDateTimeFormatter by lazy { DateTimeFormatter.ISO_INSTANT.withZone(zuluZone) }
    val zuluZone: ZoneId = ZoneId.of("Z")
    /**
     * The caches are keyed by the exact substring, so a part parsed once is reused by every later
     * string with the same date, time or full text.
     */
    private val dateCache = HashMap<String, LocalDate>(512)
    private val timeCache = HashMap<String, LocalTime>(1024)
    private val dateTimeCache = HashMap<String, ZonedDateTime>(2048)

    /**
     * A fast-path failure is only logged as a warning. A fallback failure is logged as an error
     * and returns null, so bad input never throws to the caller.
     */
    @FromJson
    fun fromJson(value: String): ZonedDateTime? {
        try {
            return parseWithCache(value)
        } catch (e: Throwable) {
            Timber.w(e)
        }

        return try {
            parseFallback(value)
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    private fun parseFallback(value: String): ZonedDateTime {
        return ZonedDateTime.parse(value, instantDateTimeFormatter)
    }

    private fun parseWithCache(value: String): ZonedDateTime {
        return try {
            // Only the form yyyy-MM-ddTHH:mm:ssZ fits: 2011-12-03T10:15:30Z has 20 characters,
            // while a value with fractional seconds is longer and goes to the fallback.
            if (value.length != 20) {
                throw InvalidParameterException("Invalid length: should be 20, was ${value.length}")
            }

            val cachedZDT = dateTimeCache[value]
            if (cachedZDT != null) {
                return cachedZDT
            }

            // Parse from String
            // 2006-01-02T15:04:05Z
            // yyyy-MM-dd'T'HH:mm:ss'Z'
            // Eg 2006-01-02
            val datePart = value.substring(0, 10)
            // Eg 15:04:05
            val timeString = value.substring(11, 19)

            // A missing date is built from the year, month and day slices and then stored;
            // LocalDate.of throws on out-of-range parts such as month 13.
            val date = dateCache[datePart] ?: LocalDate.of(
                datePart.substring(0, 4).toInt(),
                datePart.substring(5, 7).toInt(),
                datePart.substring(8, 10).toInt()
            ).also {
                dateCache[datePart] = it
            }

            val time = timeCache[timeString] ?: LocalTime.of(
                timeString.substring(0, 2).toInt(),
                timeString.substring(3, 5).toInt(),
                timeString.substring(6, 8).toInt()
            ).also {
                timeCache[timeString] = it
            }

            // The result is always in UTC and is cached under the full input string.
            return ZonedDateTime.of(LocalDateTime.of(date, time), zuluZone)
                .also { dateTimeCache[value] = it }
        } catch (e: Throwable) {
            // Wraps any failure, such as a wrong length or a non-numeric slice, in a
            // DateTimeParseException with the input and cause attached; fromJson catches it and
            // tries the fallback.
            throw DateTimeParseException(
                "parseWithCache() only supports ISO instant date format in UTC (e.g. \"2011-12-03T10:15:30Z\")",
                value,
                0,
                e
            )
        }
    }

    @ToJson
    fun toJson(value: ZonedDateTime): String {
        // ISO_INSTANT leaves out zero fractional seconds, so whole-second values come out in the
        // 20-character form that the fast path reads back.
        return instantDateTimeFormatter.format(value.toInstant())
    }
}
