/*
 * Maps DashSourcePojo to and from JSON with Moshi, reading and writing its single src string
 * through a String adapter obtained at construction. fromJson consumes one JSON object and clears
 * bit 0 of a mask when "src" is read. A cleared bit leads to a direct constructor call. Otherwise
 * the Kotlin default-argument constructor is called reflectively, and its Constructor is resolved
 * once and then reused. toJson rejects a null value and emits the src key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class DashSourcePojoJsonAdapter(moshi: Moshi) : JsonAdapter<DashSourcePojo?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("src")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "src"
    )

    override fun fromJson(reader: JsonReader): DashSourcePojo {
        var src: String? = null
        // Bits still set mark properties absent from the JSON, which then take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "src" and -1 for any key outside the options table; the
            // name and value of such a key are then discarded.
            when (reader.selectName(options)) {
                0 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"src": null} clears bit 0, giving 0xfffffffe, so the direct constructor
        // receives a null src.
        return if (mask == 0xfffffffe.toInt()) {
            DashSourcePojo(src)
        } else {
            val localConstructor = constructorRef
            if (localConstructor == null) {
                val paramTypes = arrayOf<Class<*>?>(
                    String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                DashSourcePojo::class.java.getDeclaredConstructor(*paramTypes)
                    .also { constructorRef = it }
            } else {
                localConstructor
            }.newInstance(src, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DashSourcePojo?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("src")
        nullableStringAdapter.toJson(writer, value!!.src)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DashSourcePojo)"
    }

    @Volatile
    private var constructorRef: Constructor<DashSourcePojo>? = null
}
