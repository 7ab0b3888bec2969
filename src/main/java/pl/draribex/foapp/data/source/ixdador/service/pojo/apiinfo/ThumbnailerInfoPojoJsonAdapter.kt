/*
 * Converts JSON objects to and from ThumbnailerInfoPojo with Moshi. Reading tracks in a one-bit
 * mask whether livePreviewIntervalSeconds appeared. If it did, the primary constructor receives
 * the value read. Otherwise a cached default-argument constructor is called reflectively, so the
 * property takes its declared default, null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThumbnailerInfoPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThumbnailerInfoPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("livePreviewIntervalSeconds")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "livePreviewIntervalSeconds"
    )

    @Volatile
    private var constructorRef: Constructor<ThumbnailerInfoPojo>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ThumbnailerInfoPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): ThumbnailerInfoPojo? = reader.run {
        var livePreviewIntervalSeconds: Int? = null
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                0 -> {
                    livePreviewIntervalSeconds = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        endObject()
        // A mask of -2 means bit 0 was cleared, so the key was present, even if its value was
        // null. An empty object {} leaves the mask at -1 and takes the reflective path, which
        // passes -1 so the default applies.
        if (mask == -2) ThumbnailerInfoPojo(livePreviewIntervalSeconds) else {
            val localConstructor: Constructor<ThumbnailerInfoPojo> = constructorRef
                ?: ThumbnailerInfoPojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(livePreviewIntervalSeconds, mask, null)
        }
    }

    /**
     * Rejects a null value; otherwise it always writes the single property, and whether a null
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
		writer: JsonWriter,
		value: ThumbnailerInfoPojo?
	) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("livePreviewIntervalSeconds")
        nullableIntAdapter.toJson(writer, value.livePreviewIntervalSeconds);writer.endObject()
    }
}
