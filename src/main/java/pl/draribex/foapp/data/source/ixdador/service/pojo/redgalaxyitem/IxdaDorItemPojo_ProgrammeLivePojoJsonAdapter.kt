/*
 * Reads and writes a ProgrammeLivePojo as a JSON object with keys id, title and images, handing
 * each value to a nullable child adapter fetched from Moshi at construction. fromJson tracks which
 * keys appeared in a bit mask, then uses either the plain constructor or a cached, reflectively
 * found defaults constructor. toJson names all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo

class IxdaDorItemPojo_ProgrammeLivePojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxdaDorItemPojo.ProgrammeLivePojo>() {
    /**
     * Set on the first read that misses a key; volatile so other threads see it once set, though
     * two threads may each look it up.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<IxdaDorItemPojo.ProgrammeLivePojo>? = null

    /**
     * The key order fixes selectName's results: 0 for id, 1 for title, 2 for images.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("id", "title", "images")

    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @JvmField
    val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> =
        moshi.adapter(ImageSetPojo::class.java, emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(IxdaDorItemPojo.ProgrammeLivePojo)"

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): IxdaDorItemPojo.ProgrammeLivePojo {
        // localMask starts with every bit set, and reading key i clears bit i even when the value
        // is null, so any bit still set marks a parameter left to its default.
        var id: Int?
        var title: String?
        var images: ImageSetPojo?
        var localMask = -1
        reader.beginObject()
        id = null
        title = null
        images = null
        allBound@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    images = this.nullableImageSetPojoAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, nested values included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are clear, so all three keys appeared. Example: {"id":5}
        // leaves 0xFFFFFFFE, so the reflective branch builds the object with title and images
        // defaulted.
        if (localMask == 0xFFFFFFF8.toInt()) {
            // All parameters
            return IxdaDorItemPojo.ProgrammeLivePojo(
                id,
                title,
                images
            )
        } else {
            // Reflect only when necessary
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The trailing int and marker types match Kotlin's synthetic defaults constructor,
                // and the marker argument is passed as null.
                localConstructorRef = IxdaDorItemPojo.ProgrammeLivePojo::class.java.getDeclaredConstructor(
                        Integer::class.java,
                        String::class.java,
                        ImageSetPojo::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(
                id,
                title,
                images,
                localMask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: IxdaDorItemPojo.ProgrammeLivePojo?) {
        if (value_ == null) {
            // A null value throws instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("images")
        nullableImageSetPojoAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
