/*
 * Converts RelatedLinkPojo to and from a JSON object with name, description and url keys, all read
 * and written through one shared nullable String adapter. Reading records the keys it sees in a
 * mask. A complete object goes through the normal constructor; otherwise a defaults constructor,
 * found by reflection and cached in constructorRef, fills in the absent fields.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RelatedLinkPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedLinkPojo>() {
    /**
     * Null until the first incomplete object is read; volatile so the cached constructor is
     * visible across threads.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<RelatedLinkPojo>? = null

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("name", "description", "url")

    /**
     * Serves all three fields, since each one is a nullable String.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(RelatedLinkPojo)"

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RelatedLinkPojo {
        // Each key read clears its bit in localMask whatever its value, so {"url":null} still
        // counts url as present.
        var name: String?
        var description: String?
        var url: String?
        var localMask = -1
        reader.beginObject()
        name = null
        description = null
        url = null
        allBound@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their full value, unless the reader is
                    // configured to fail on unknown names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFF8 only when bits 0, 1 and 2 are all clear. Example:
        // {"name":"x","url":"y"} leaves bit 1 set, giving a mask of 0xFFFFFFFA, so description
        // comes from its default.
        if (localMask == 0xFFFFFFF8.toInt()) {
            // All parameters
            return RelatedLinkPojo(
                name,
                description,
                url
            )
        } else {
            // Reflect only when necessary
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The parameter types must match the synthetic constructor exactly: three Strings,
                // the int mask, then the marker.
                localConstructorRef = RelatedLinkPojo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(
                name,
                description,
                url,
                localMask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RelatedLinkPojo?) {
        // Throws on a null value rather than writing JSON null; wrapping the adapter with nullSafe
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
