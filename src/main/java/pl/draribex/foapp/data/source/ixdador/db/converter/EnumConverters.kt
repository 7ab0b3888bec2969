/*
 * Writes a bookmark type column as its enum constant name, and a null type as null.
 */
package pl.draribex.foapp.data.source.ixdador.db.converter

import androidx.room.TypeConverter
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity

/**
 * Room type converters for enum columns, stored by constant name.
 */
class EnumConverters {
    @TypeConverter
    fun bookmarkTypeToString(type: BookmarkEntity.Type?): String? = type?.name
}
