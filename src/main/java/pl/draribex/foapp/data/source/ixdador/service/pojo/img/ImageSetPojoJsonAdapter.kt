/*
 * Converts ImageSetPojo to and from a JSON object whose three keys all hold lists of ImagePojo,
 * using one shared nullable list adapter. fromJson reads the keys in any order, skips unknown
 * ones, and records in a bitmask which of the three appeared. Only when all three were seen does
 * it call the plain constructor. Otherwise it uses a cached reflective constructor that applies
 * defaults for the missing fields.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class ImageSetPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageSetPojo>() {

    /**
     * Index order 0, 1, 2 must match the when branches and the bits 1, 2 and 4 that those branches
     * clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("16x9", "3x4", "1x1")

    private val nullableListOfImagePojoAdapter: JsonAdapter<List<ImagePojo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ImagePojo::class.java
            ), emptySet(), "aspect16x9"
        )

    @Volatile
    private var constructorRef: Constructor<ImageSetPojo>? = null

    override fun fromJson(reader: JsonReader): ImageSetPojo {
        var aspect16x9: List<ImagePojo>? = null
        var aspect3x4: List<ImagePojo>? = null
        var aspect1x1: List<ImagePojo>? = null
        // All bits set means every field still needs its default. Each key read clears its own
        // bit, so reading all three gives -1 & ~7 = -8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aspect16x9 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 / 1).inv()
                }
                1 -> {
                    aspect3x4 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    aspect1x1 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the JSON holds only 16x9 and 1x1, the mask is -1 & ~1 & ~4 = -6. Bit 1 stays set, so
        // the reflective path supplies the default for aspect3x4.
        if (mask0 == -8) {
            return ImageSetPojo(aspect16x9 = aspect16x9, aspect3x4 = aspect3x4, aspect1x1 = aspect1x1)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor: Constructor<ImageSetPojo>? = this.constructorRef
            if (constructor == null) {
                constructor = ImageSetPojo::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // The trailing null fills the marker parameter that the lookup above requested. The
            // argument count and types must match that signature, or the call fails at run time.
            return constructor.newInstance(
                aspect16x9, aspect3x4, aspect1x1, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageSetPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("16x9")
        nullableListOfImagePojoAdapter.toJson(writer, value.aspect16x9)
        writer.name("3x4")
        nullableListOfImagePojoAdapter.toJson(writer, value.aspect3x4)
        writer.name("1x1")
        nullableListOfImagePojoAdapter.toJson(writer, value.aspect1x1)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageSetPojo)"
    }
}
