/*
 * Converts VideoSessionPojo to and from a JSON object with six nullable keys, using Moshi's
 * streaming reader and writer. fromJson accepts keys in any order through one selectName table and
 * skips unknown keys. It records which keys appeared in a bit mask. If every key was present it
 * calls the primary constructor; otherwise it calls the Kotlin default-argument constructor, found
 * by reflection and cached. toJson writes all six names in a fixed order through three shared
 * value adapters.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class VideoSessionPojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoSessionPojo>() {

    /**
     * Cached default-argument constructor, looked up on the first read that lacks a key. It is
     * volatile so that a reference stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<VideoSessionPojo>? = null

    /**
     * selectName returns the position of the matched name, so index 0 is "now" through 5
     * "errorInterruptTime". Reordering this list requires matching changes to the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("now",
            "till",
            "videoSessionId",
            "prolongUrl",
            "prolongInterval",
            "errorInterruptTime")

    /**
     * One Long? adapter serves both now and till; likewise, the String and Int adapters below each
     * serve two fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "now")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "videoSessionId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "prolongInterval")

    override fun fromJson(reader: JsonReader): VideoSessionPojo {
        var now: Long? = null
        var till: Long? = null
        var videoSessionId: String? = null
        var prolongUrl: String? = null
        var prolongInterval: Int? = null
        var errorInterruptTime: Int? = null
        // Starts with every bit set, and each field read clears its own bit, from now at bit 0 to
        // errorInterruptTime at bit 5. A key present with a JSON null still clears its bit, so
        // that null is passed explicitly instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    now = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    till = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    videoSessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    prolongUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    prolongInterval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    errorInterruptTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all six low bits gives -1 and the inverse of 63, which is -64, meaning every
        // key was present.
        if (mask0 == -64) {
            return VideoSessionPojo(now, till, videoSessionId, prolongUrl, prolongInterval, errorInterruptTime)
        }
        // Missing fields fall back to the constructor defaults.
        val localConstructor: Constructor<VideoSessionPojo> = this.constructorRef
                ?: VideoSessionPojo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bits still set tell the synthetic constructor which parameters take their declared
        // defaults. For example, a body with only now and till leaves mask0 at -4, so the last
        // four parameters use defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(now, till, videoSessionId, prolongUrl, prolongInterval,
                errorInterruptTime, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: VideoSessionPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("now")
        nullableLongAdapter.toJson(writer, value.now)
        writer.name("till")
        nullableLongAdapter.toJson(writer, value.till)
        writer.name("videoSessionId")
        nullableStringAdapter.toJson(writer, value.videoSessionId)
        writer.name("prolongUrl")
        nullableStringAdapter.toJson(writer, value.prolongUrl)
        writer.name("prolongInterval")
        nullableIntAdapter.toJson(writer, value.prolongInterval)
        writer.name("errorInterruptTime")
        nullableIntAdapter.toJson(writer, value.errorInterruptTime)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoSessionPojo)"
    }
}
