/*
 * Converts ImagePojo to and from a JSON object with keys miniUrl and mainUrl, using one nullable
 * string adapter for both. fromJson clears one mask bit for each key it sees. It uses the plain
 * constructor only when both keys appeared. Otherwise it invokes, through a cached reflective
 * constructor, the variant that fills absent fields with their defaults.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class ImagePojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImagePojo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("miniUrl", "mainUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "miniUrl")

    @Volatile
    private var constructorRef: Constructor<ImagePojo>? = null

    override fun fromJson(reader: JsonReader): ImagePojo {
        var miniUrl: String? = null
        var mainUrl: String? = null
        // Bit 0 tracks miniUrl and bit 1 tracks mainUrl, and a set bit means that key was not
        // read. Seeing both keys gives -1 & ~1 & ~2 = -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    miniUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 / 1).inv()
                }
                1 -> {
                    mainUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With only mainUrl present, the mask is -1 & ~2 = -3, so the reflective branch runs and
        // miniUrl takes its default. An explicit JSON null still clears the bit and passes null
        // directly.
        if (mask0 == -4) {
            return ImagePojo(miniUrl = miniUrl, mainUrl = mainUrl)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor: Constructor<ImagePojo>? = this.constructorRef
            if (constructor == null) {
                constructor = ImagePojo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            return constructor.newInstance(
                miniUrl, mainUrl, mask0, null
            )
        }
    }

    /**
     * Both names are always written, but Moshi's writer drops a null value together with its name
     * unless null serialization is turned on.
     */
    override fun toJson(writer: JsonWriter, value: ImagePojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("miniUrl")
        nullableStringAdapter.toJson(writer, value.miniUrl)
        writer.name("mainUrl")
        nullableStringAdapter.toJson(writer, value.mainUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImagePojo)"
    }
}
