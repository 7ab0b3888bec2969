/*
 * Reads and writes NetworkValidationErrorDetailPojo as a JSON object with keys code and id, both
 * decoded through one String adapter. fromJson tracks the keys it has seen in a bitmask and uses
 * the primary constructor only when both appeared. Otherwise it calls the synthetic defaults
 * constructor with that mask; the constructor is fetched by reflection on first need and then
 * cached. toJson always writes both keys in the same order.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NetworkValidationErrorDetailPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkValidationErrorDetailPojo>() {

    /**
     * Reused across calls after the first reflective lookup; volatile so other threads see the
     * cached value.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkValidationErrorDetailPojo>? = null

    /**
     * Positions 0 and 1 are what selectName returns for code and id; unknown names return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): NetworkValidationErrorDetailPojo {
        var code: String? = null
        var id: String? = null
        // Bits still set mark properties missing from the JSON; those take their default values.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit happens even when the value read is null, so an explicit
                    // null overrides the default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. For example, JSON with only id leaves the mask at
        // -2, so code takes its default.
        return if (mask == -4) {
            NetworkValidationErrorDetailPojo(
                code = code,
                id = id,
            )
        } else {
            val localConstructor = constructorRef
                ?: NetworkValidationErrorDetailPojo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask marks which parameters take defaults, and the final null fills the
            // constructor marker slot.
            localConstructor.newInstance(code, id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkValidationErrorDetailPojo?) {
        // Refuses a null value instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter").append('(').append("NetworkValidationErrorDetailPojo").append(')')
        }
}
