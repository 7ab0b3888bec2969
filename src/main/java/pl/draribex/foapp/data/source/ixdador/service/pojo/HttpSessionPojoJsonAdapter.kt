/*
 * Converts HttpSessionPojo to and from JSON objects with the fields till and now, both read and
 * written through one adapter for boxed, nullable longs. fromJson notes in a bit mask which fields
 * appeared. When both did, it calls the normal constructor; otherwise a cached reflective
 * constructor receives the mask so that absent fields get their defaults. toJson rejects a null
 * session and writes both fields.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HttpSessionPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HttpSessionPojo>() {
    val options: JsonReader.Options = JsonReader.Options.of("till", "now")

    /**
     * The boxed Long type lets the adapter return null for a JSON null instead of failing.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "till")

    override fun toString(): String = "GeneratedJsonAdapter(HttpSessionPojo)"

    override fun fromJson(reader: JsonReader): HttpSessionPojo {
        var till: Long? = null
        var now: Long? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    till = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    now = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null still clears its bit, so {"till":null,"now":5} takes the direct path
        // with till set to null.
        return if (mask0 == 0x0003.inv()) {
            HttpSessionPojo(
                till = till,
                now = now
            )
        }
        else {
            // The bits still set tell the defaulting constructor which arguments to replace; the
            // trailing null fills the marker parameter.
            val constructorRef = this.constructorRef
                ?: HttpSessionPojo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }

            constructorRef.newInstance(
                till,
                now,
                mask0, /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HttpSessionPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("till")
        nullableLongAdapter.toJson(writer, value.till)
        writer.name("now")
        nullableLongAdapter.toJson(writer, value.now)
        writer.endObject()
    }

    @Volatile
    var constructorRef: Constructor<HttpSessionPojo>? = null
}
