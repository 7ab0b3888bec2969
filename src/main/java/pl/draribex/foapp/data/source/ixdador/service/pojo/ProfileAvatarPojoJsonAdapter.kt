/*
 * Converts ProfileAvatarPojo to and from a JSON object with the keys id, name and url, passing
 * each value to a nullable Int or String adapter taken from the supplied Moshi. While reading, it
 * records in a bit mask which keys were present. When all three keys are present it calls the
 * plain constructor; otherwise a reflected constructor receives the mask, so that absent
 * properties take their declared defaults. Writing always emits the three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileAvatarPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileAvatarPojo>() {
    /**
     * The key order fixes the indices that selectName returns, and these must match the when
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<ProfileAvatarPojo>? = null

    override fun fromJson(reader: JsonReader): ProfileAvatarPojo {
        var id: Int? = null
        var name: String? = null
        var url: String? = null
        // Every bit is set at the start, and each key read clears its own bit (id is bit 0, name
        // bit 1, url bit 2). An explicit JSON null still clears the bit, so null is passed instead
        // of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xFFFFFFF8 means the low three bits are cleared, so every key appeared.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            ProfileAvatarPojo(
                id = id,
                name = name,
                url = url
            )
        } else {
            val localConstructor: Constructor<ProfileAvatarPojo> = this.constructorRef ?:
            ProfileAvatarPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For {"id":5}, mask0 is 0xFFFFFFFE, so bits 1 and 2 select defaults for name and url;
            // the trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                id,
                name,
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfileAvatarPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ProfileAvatarPojo").append(')') }
}
