/*
 * Converts VideoPreviewPojo to and from JSON through Moshi, using one String adapter for the
 * single path property. fromJson reads one object, records in a bit mask whether "path" appeared
 * and skips any other key. If the key is present it calls the constructor directly. If not, it
 * invokes Kotlin's synthetic default-argument constructor, which it finds by reflection on first
 * need and caches in a volatile field. toJson always writes the path key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class VideoPreviewPojoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPreviewPojo?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("path")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "path"
    )

    override fun fromJson(reader: JsonReader): VideoPreviewPojo {
        var path: String? = null
        // Bits still set mark properties absent from the JSON, which then take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Only bit 0 is used, so 0xfffffffe means path was seen; an empty object leaves the mask
        // at -1 and takes the reflective branch.
        return if (mask == 0xfffffffe.toInt()) {
            VideoPreviewPojo(path)
        } else {
            val localConstructor = constructorRef
            if (localConstructor == null) {
                val paramTypes = arrayOf<Class<*>?>(
                    String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                VideoPreviewPojo::class.java.getDeclaredConstructor(*paramTypes)
                    .also { constructorRef = it }
            } else {
                localConstructor
            }.newInstance(path, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoPreviewPojo?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value!!.path)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoPreviewPojo)"
    }

    /**
     * This field is written without locking, so concurrent first reads may each look up the
     * constructor, and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<VideoPreviewPojo>? = null
}
