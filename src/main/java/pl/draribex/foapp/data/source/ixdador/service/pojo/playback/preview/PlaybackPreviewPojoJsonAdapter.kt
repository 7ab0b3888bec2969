/*
 * Maps the JSON keys "preview" and "sprites" onto PlaybackPreviewPojo's videoPreview and stripes
 * properties. Each nested object is delegated to an adapter obtained from the shared Moshi
 * instance. fromJson tracks which keys it has seen in a two-bit mask; if either key is missing, it
 * builds the object through the cached default-argument constructor. toJson writes both keys in a
 * fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PlaybackPreviewPojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaybackPreviewPojo>() {

    @Volatile
    private var constructorRef: Constructor<PlaybackPreviewPojo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("preview",
            "sprites")

    private val nullableVideoPreviewPojoAdapter: JsonAdapter<VideoPreviewPojo?> =
            moshi.adapter(VideoPreviewPojo::class.java, emptySet(), "videoPreview")

    private val nullableStripesPojoAdapter: JsonAdapter<StripesPojo?> =
            moshi.adapter(StripesPojo::class.java, emptySet(), "stripes")

    override fun fromJson(reader: JsonReader): PlaybackPreviewPojo {
        var videoPreview: VideoPreviewPojo? = null
        var stripes: StripesPojo? = null
        // Bit 0 marks preview and bit 1 marks sprites; a value of -1 means neither has been seen
        // yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoPreview = nullableVideoPreviewPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    stripes = nullableStripesPojoAdapter.fromJson(reader)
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
        // -4 is -1 with both low bits cleared, so both keys appeared.
        if (mask0 == -4) {
            return PlaybackPreviewPojo(videoPreview, stripes)
        }
        // Missing fields fall back to the constructor defaults.
        val localConstructor: Constructor<PlaybackPreviewPojo> = this.constructorRef
                ?: PlaybackPreviewPojo::class.java.getDeclaredConstructor(VideoPreviewPojo::class.java,
                        StripesPojo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, a body with only "sprites" leaves mask0 at -3, so bit 0 makes videoPreview
        // take its default of null. Because both defaults are null, the result equals what the
        // direct call would give.
        return localConstructor.newInstance(videoPreview, stripes, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PlaybackPreviewPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preview")
        nullableVideoPreviewPojoAdapter.toJson(writer, value.videoPreview)
        writer.name("sprites")
        nullableStripesPojoAdapter.toJson(writer, value.stripes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlaybackPreviewPojo)"
    }
}
