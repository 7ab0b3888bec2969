/*
 * Converts PaymentSchedulesPojo to and from JSON, with one delegate adapter per value type, built
 * from the Moshi instance at construction and shared by fields of the same type. fromJson matches
 * each key against a seven-entry options table, stores the decoded value in a local and skips
 * unknown keys. It then builds the pojo from whatever was found. toJson writes all seven keys in
 * options order, so a read-then-write round trip keeps the known fields and drops the unknown
 * ones.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.ZonedDateTime

class PaymentSchedulesPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSchedulesPojo>() {
    /**
     * The position of each name is its branch index in fromJson. Adding a key means appending it
     * here and adding both a matching when branch and a toJson entry.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "since", "till",
        "duration", "type", "active", "prices")
    /**
     * The boxed Long lets id be null. A JSON number that has a fraction or does not fit in a Long
     * makes the read fail.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")
    val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "duration")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")
    /**
     * prices decodes to a map whose values pass through the Int adapter, so a value such as 9.99,
     * or one beyond Int range, fails the whole read. For example, {"a":999} gives a one-entry map.
     */
    val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
            emptySet(), "prices")

    override fun fromJson(reader: JsonReader): PaymentSchedulesPojo {
        var id: Long? = null
        var since: ZonedDateTime? = null
        var till: ZonedDateTime? = null
        var duration: Int? = null
        var type: String? = null
        var active: Boolean? = null
        var prices: Map<String, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> since = nullableZonedDateTimeAdapter.fromJson(reader)
                2 -> till = nullableZonedDateTimeAdapter.fromJson(reader)
                3 -> duration = nullableIntAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> active = nullableBooleanAdapter.fromJson(reader)
                6 -> prices = nullableMapOfStringIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a pojo with all seven fields null, since every constructor
        // parameter is nullable.
        return PaymentSchedulesPojo(
            id = id,
            since = since,
            till = till,
            duration = duration,
            type = type,
            active = active,
            prices = prices
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentSchedulesPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("since")
        nullableZonedDateTimeAdapter.toJson(writer, value_.since)
        writer.name("till")
        nullableZonedDateTimeAdapter.toJson(writer, value_.till)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("prices")
        nullableMapOfStringIntAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentSchedulesPojo)"
}
