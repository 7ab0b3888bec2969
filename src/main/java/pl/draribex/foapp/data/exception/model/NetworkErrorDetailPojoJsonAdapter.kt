/*
 * Reads and writes NetworkErrorDetailPojo as a JSON object with keys code, id and errors. fromJson
 * matches each key against a fixed options table. It decodes both strings through one shared
 * String adapter and the list through a List adapter built from the same Moshi, and it records in
 * a bitmask which keys appeared. When all three appeared, it calls the primary constructor;
 * otherwise it passes the mask to the synthetic defaults constructor, which is looked up by
 * reflection once and then cached.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NetworkErrorDetailPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkErrorDetailPojo>() {

    /**
     * Cached defaults constructor; volatile so that a lookup done on one thread is visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkErrorDetailPojo>? = null

    /**
     * The index order here must match the when branches in fromJson: 0 is code, 1 is id and 2 is
     * errors.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "errors")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableListOfNetworkValidationErrorDetailPojoAdapter:
        JsonAdapter<List<NetworkValidationErrorDetailPojo>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkValidationErrorDetailPojo::class.java,
        ),
        emptySet(),
        "errors",
    )

    override fun fromJson(reader: JsonReader): NetworkErrorDetailPojo {
        var code: String? = null
        var id: String? = null
        var errors: List<NetworkValidationErrorDetailPojo>? = null
        // Bits still set mark properties missing from the JSON; those take their default values.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1, and both the name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // A key present with an explicit JSON null still clears its bit, so the null
                    // is kept rather than the default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    errors = nullableListOfNetworkValidationErrorDetailPojoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen. For example, JSON
        // with only code leaves the mask at -2, so id and errors fall back to their defaults.
        return if (mask == -8) {
            NetworkErrorDetailPojo(
                code = code,
                id = id,
                errors = errors,
            )
        } else {
            val localConstructor = constructorRef
                ?: NetworkErrorDetailPojo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Arguments follow the constructor's parameter order: the three values, then the mask
            // saying which defaults to apply, then null for the marker slot.
            localConstructor.newInstance(code, id, errors, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkErrorDetailPojo?) {
        // A null value is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("errors")
        nullableListOfNetworkValidationErrorDetailPojoAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter").append('(').append("NetworkErrorDetailPojo").append(')')
        }
}
