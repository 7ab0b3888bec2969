/*
 * Converts between StripesDataPojo and a JSON object holding a "dts" array of longs and a "path"
 * string. The list adapter is built from a parameterized List<Long> type, so Moshi reads each
 * element as a boxed Long. fromJson records in a mask which keys arrived and uses the cached
 * default-argument constructor when one is absent. toJson writes both keys in order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class StripesDataPojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StripesDataPojo>() {

    @Volatile
    private var constructorRef: Constructor<StripesDataPojo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("dts",
            "path")

    /**
     * Types.newParameterizedType gives Moshi the full generic type List<Long>, which a plain class
     * literal cannot carry because of type erasure.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
                    "dts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "path")

    override fun fromJson(reader: JsonReader): StripesDataPojo {
        var dts: List<Long>? = null
        var path: String? = null
        // Bit 0 tracks dts and bit 1 tracks path; both are set until their keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dts = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared, so dts and path were both present.
        if (mask0 == -4) {
            return StripesDataPojo(dts, path)
        }
        // Missing fields fall back to the constructor defaults.
        val localConstructor: Constructor<StripesDataPojo> = this.constructorRef
                ?: StripesDataPojo::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The reflective lookup above uses the erased List class, because the Java constructor
        // signature has no generic parameter; the int mask and the null marker fill the two extra
        // parameters of the default-argument form.
        return localConstructor.newInstance(dts, path, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: StripesDataPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dts")
        nullableListOfLongAdapter.toJson(writer, value.dts)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StripesDataPojo)"
    }
}
