/*
 * Converts GenrePojo to and from JSON objects with the string fields name and key, using one
 * nullable string adapter for both. Reading walks the object once and records in a bit mask which
 * fields appeared. It then builds the value with the plain constructor when both appeared, or
 * otherwise with a reflective constructor that fills in defaults. Writing always emits both names.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenrePojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenrePojo>() {
    /**
     * The index of each name here is the case number matched in fromJson: 0 for name, 1 for key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "key")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(GenrePojo)"

    override fun fromJson(reader: JsonReader): GenrePojo {
        var name: String? = null
        var key: String? = null
        // All bits start set, and each field read clears its own bit, so a bit still set marks a
        // field missing from the input.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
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
        // Both bits cleared gives ~3. For example, input holding only key leaves mask0 at -3 with
        // bit 0 set, so the else branch lets name take its default.
        return if (mask0 == 0x0003.inv()) {
            GenrePojo(
                name = name,
                key = key
            )
        }
        else {
            // The constructor is looked up once and cached; concurrent first calls may each look
            // it up, and either result serves.
            val constructorRef = this.constructorRef
                ?: GenrePojo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }

            constructorRef.newInstance(
                name,
                key,
                mask0, /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GenrePojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    @Volatile
    var constructorRef: Constructor<GenrePojo>? = null
}
