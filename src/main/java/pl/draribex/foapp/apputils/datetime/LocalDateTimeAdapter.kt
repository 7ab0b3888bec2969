/*
 * Moshi adapter that reads and writes LocalDateTime as a UTC instant through ZonedDateTimeAdapter,
 * so unreadable input yields null.
 */
package pl.draribex.foapp.apputils.datetime

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

object LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime? {
        return ZonedDateTimeAdapter.fromJson(value)?.toLocalDateTime()
    }

    @ToJson
    fun toJson(value: LocalDateTime): String {
        // The local value is taken to be UTC time before formatting.
        return ZonedDateTimeAdapter.toJson(ZonedDateTime.of(value, ZonedDateTimeAdapter.zuluZone))
    }
}
