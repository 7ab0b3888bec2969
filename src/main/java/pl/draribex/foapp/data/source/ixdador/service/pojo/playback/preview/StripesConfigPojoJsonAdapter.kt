/*
 * Reads and writes StripesConfigPojo as a JSON object with integer "height" and "width" keys,
 * using one nullable Int adapter for both. fromJson collects the values and a presence mask. It
 * uses the primary constructor when both keys appeared and the cached default-argument constructor
 * otherwise. toJson always emits both names.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class StripesConfigPojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StripesConfigPojo>() {

    /**
     * Filled lazily on the first object that lacks a key, then reused for later objects.
     */
    @Volatile
    private var constructorRef: Constructor<StripesConfigPojo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("height",
        "width")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null reads as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "height")

    override fun fromJson(reader: JsonReader): StripesConfigPojo {
        var height: Int? = null
        var width: Int? = null
        // Bit 0 clears when height is read and bit 1 when width is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    width = nullableIntAdapter.fromJson(reader)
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
        // For example, {"height":90} leaves mask0 at -2, which misses this branch; the set bit 1
        // then makes width take its null default.
        if (mask0 == -4) {
            return StripesConfigPojo(height, width)
        }
        // Missing fields fall back to the constructor defaults.
        val localConstructor: Constructor<StripesConfigPojo> = this.constructorRef
                ?: StripesConfigPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(height, width, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: StripesConfigPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StripesConfigPojo)"
    }
}
