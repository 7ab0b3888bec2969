/*
 * Converts JSON objects to ProductSeasonSerialPojo and back with Moshi. fromJson matches each key
 * against a fixed option list and decodes its value with a per-type delegate adapter. It records
 * in an integer bitmask which of the six keys appeared, then builds the object through a Kotlin
 * defaults constructor that it finds by reflection and caches. toJson writes the six properties in
 * a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo

class ProductSeasonSerialPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductSeasonSerialPojo>() {
    /**
     * Key order fixes the indices that selectName returns, so positions 0 to 5 must stay aligned
     * with the when branches and with mask bits 0 to 5 in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "images", "title", "originalTitle",
        "showSeasonNumber", "showEpisodeNumber")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null, rather than a
     * primitive int adapter.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> =
        moshi.adapter(ImageSetPojo::class.java, emptySet(), "images")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "showSeasonNumber")

    /**
     * Holds the defaults constructor after its first reflective lookup; volatile so that a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    var constructorRef: Constructor<ProductSeasonSerialPojo>? = null

    override fun fromJson(reader: JsonReader): ProductSeasonSerialPojo {
        var id: Int? = null
        var images: ImageSetPojo? = null
        var title: String? = null
        var originalTitle: String? = null
        var showSeasonNumber: Boolean? = null
        var showEpisodeNumber: Boolean? = null
        // Starts with every bit set, and reading key i clears bit i; an object holding only id and
        // title leaves -6. An explicit JSON null still clears its bit, because the key was
        // present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both the name and
                    // its value are skipped to reach the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    images = nullableImageSetPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    originalTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    showSeasonNumber = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    showEpisodeNumber = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor; otherwise defaults are applied via the synthetic one
        return if (mask0 == (1 shl 6).inv() + 1 - 1 - ((1 shl 6) - 1) + ((1 shl 6) - 1) - (1 shl 6)) {
            ProductSeasonSerialPojo(
                id = id,
                images = images,
                title = title,
                originalTitle = originalTitle,
                showSeasonNumber = showSeasonNumber,
                showEpisodeNumber = showEpisodeNumber
            )
        } else {
            // The defaults constructor takes the six properties, then the int mask, then a marker
            // parameter; each bit still set makes that property use its declared default, which is
            // null here.
            val localConstructor: Constructor<ProductSeasonSerialPojo> = this.constructorRef ?:
            ProductSeasonSerialPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                ImageSetPojo::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes null for the marker argument, whose type only distinguishes this
            // constructor's signature.
            localConstructor.newInstance(
                id,
                images,
                title,
                originalTitle,
                showSeasonNumber,
                showEpisodeNumber,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductSeasonSerialPojo?) {
        if (value == null) {
            // Rejects null before anything is written, so the writer is left untouched.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written in this fixed order; for null values, the writer's
        // serializeNulls setting decides whether the name and null appear in the output.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("images")
        nullableImageSetPojoAdapter.toJson(writer, value.images)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("originalTitle")
        nullableStringAdapter.toJson(writer, value.originalTitle)
        writer.name("showSeasonNumber")
        nullableBooleanAdapter.toJson(writer, value.showSeasonNumber)
        writer.name("showEpisodeNumber")
        nullableBooleanAdapter.toJson(writer, value.showEpisodeNumber)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(ProductSeasonSerialPojo); 46 is only the initial buffer
     * capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ProductSeasonSerialPojo")
        append(')')
    }
}
