/*
 * Reads and writes DisplaySchedulePojo as a JSON object with five keys, using String, Boolean and
 * ZonedDateTime adapters fetched from Moshi once at construction. fromJson collects values into
 * local variables while it walks the object and builds the pojo only after the closing brace, so
 * absent keys stay null. toJson writes every key in the same order as the options table.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.ZonedDateTime

class DisplaySchedulePojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisplaySchedulePojo>() {
    val options: JsonReader.Options = JsonReader.Options.of("since", "till", "tenant", "type", "active")
    /**
     * The Moshi instance must already have an adapter registered for ZonedDateTime, since Moshi
     * has no built-in one, otherwise this constructor fails. The same adapter parses both since
     * and till.
     */
    val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tenant")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null for active reads as null instead
     * of failing as a primitive would.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun fromJson(reader: JsonReader): DisplaySchedulePojo {
        var since: ZonedDateTime? = null
        var till: ZonedDateTime? = null
        var tenant: String? = null
        var type: String? = null
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> since = nullableZonedDateTimeAdapter.fromJson(reader)
                1 -> till = nullableZonedDateTimeAdapter.fromJson(reader)
                2 -> tenant = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> active = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so a caller reading an enclosing document
        // continues right after this object.
        reader.endObject()
        return DisplaySchedulePojo(
            since = since,
            till = till,
            tenant = tenant,
            type = type,
            active = active
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisplaySchedulePojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still handed to the inner adapters, and whether a null key appears in
        // the output follows the writer's serializeNulls setting.
        writer.name("since")
        nullableZonedDateTimeAdapter.toJson(writer, value_.since)
        writer.name("till")
        nullableZonedDateTimeAdapter.toJson(writer, value_.till)
        writer.name("tenant")
        nullableStringAdapter.toJson(writer, value_.tenant)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisplaySchedulePojo)"
}
