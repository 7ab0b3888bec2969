/*
 * Converts WidevinePojo to and from a JSON object that holds one optional "src" string. Because
 * the class has a single property, only one bit of the presence mask matters. fromJson uses the
 * plain constructor when "src" was read. When "src" was absent it uses the reflective
 * default-argument constructor cached in constructorRef. Other keys are skipped.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WidevinePojoJsonAdapter(moshi: Moshi) : JsonAdapter<WidevinePojo>() {
    @Volatile
    private var constructorRef: Constructor<WidevinePojo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("src")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(String::class.java, emptySet(), "src")

    public override fun fromJson(reader: JsonReader): WidevinePojo {
        var src: kotlin.String? = null
        // Each bit still set marks a parameter left at its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading "src", even as JSON null, clears bit 0 and gives -2. An empty object {} keeps -1
        // and takes the reflective path, where src gets its null default.
        if (mask0 == -2) {
            return WidevinePojo(
                src = src
            )
        }
        val localConstructor: Constructor<WidevinePojo> = this.constructorRef
            ?: WidevinePojo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(src, mask0, null)
    }

    /**
     * A null value throws instead of being written as JSON null; otherwise src goes through the
     * string adapter under the "src" name.
     */
    public override fun toJson(writer: JsonWriter, value: WidevinePojo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("src")
        nullableStringAdapter.toJson(writer, value.src)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("WidevinePojo").append(')')
    }
}
