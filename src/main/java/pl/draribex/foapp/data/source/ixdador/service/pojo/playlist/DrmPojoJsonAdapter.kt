/*
 * Serializes and parses DrmPojo with Moshi, handing the nested Widevine object to the adapter that
 * Moshi supplies for WidevinePojo. fromJson tracks in a one-bit mask whether "WIDEVINE" was read
 * and skips other keys. It then builds the result either through the plain constructor or, when
 * the key was absent, through the cached reflective default-argument constructor. toJson writes
 * the single key and fails fast on a null value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class DrmPojoJsonAdapter(moshi: Moshi) : JsonAdapter<DrmPojo?>() {
    /**
     * Key matching is exact, so the key must arrive uppercase; other spellings fall to the -1
     * branch and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("WIDEVINE")
    private val nullableWidevinePojoAdapter: JsonAdapter<WidevinePojo?> = moshi.adapter(
        WidevinePojo::class.java,
        emptySet(), "widevine"
    )

    override fun fromJson(reader: JsonReader): DrmPojo {
        var widevine: WidevinePojo? = null
        // Bits still set mark properties absent from the JSON, which then take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    widevine = nullableWidevinePojoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return if (mask == 0xfffffffe.toInt()) {
            DrmPojo(widevine)
        } else {
            val localConstructor = constructorRef
            if (localConstructor == null) {
                // These are the parameters of the default-argument constructor: the widevine
                // value, the int mask, and a marker that is passed as null.
                val paramTypes = arrayOf<Class<*>?>(
                    WidevinePojo::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                DrmPojo::class.java.getDeclaredConstructor(*paramTypes)
                    .also { constructorRef = it }
            } else {
                localConstructor
            }.newInstance(widevine, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DrmPojo?) {
        // A null value throws NullPointerException here, before anything is written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("WIDEVINE")
        nullableWidevinePojoAdapter.toJson(writer, value!!.widevine)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DrmPojo)"
    }

    @Volatile
    private var constructorRef: Constructor<DrmPojo>? = null
}
