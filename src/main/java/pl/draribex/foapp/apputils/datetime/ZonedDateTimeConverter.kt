/*
 * Room type converter that stores ZonedDateTime as the same UTC string used for JSON; null passes
 * through, and unreadable stored text reads back as null.
 */
package pl.draribex.foapp.apputils.datetime

import androidx.room.TypeConverter

import org.threeten.bp.ZonedDateTime

class ZonedDateTimeConverter {
    @TypeConverter
    fun fromString(value: String?): ZonedDateTime? {
        return value?.let { ZonedDateTimeAdapter.fromJson(it) }
    }

    @TypeConverter
    fun toString(value: ZonedDateTime?): String? {
        return value?.let { ZonedDateTimeAdapter.toJson(it) }
    }
}
