/*
 * Converts SearchSectionPojo to and from a JSON object with name and type keys. fromJson records
 * in a bitmask whether name appeared. If it did, fromJson calls the ordinary constructor; if not,
 * it calls a reflectively found constructor that applies the declared default. type must be
 * present and non-null on both paths, while name may be null or missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class SearchSectionPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSectionPojo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Decoding of the type value is delegated to whatever adapter Moshi resolves for
     * IxdaDorItemTypePojo.
     */
    private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> =
        moshi.adapter(
            IxdaDorItemTypePojo::class.java, emptySet(), "type"
        )

    /**
     * Holds the defaults-aware constructor after its first lookup. Concurrent first calls may each
     * look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<SearchSectionPojo>? = null

    override fun fromJson(reader: JsonReader): SearchSectionPojo {
        var name: String? = null
        var type: IxdaDorItemTypePojo? = null
        // Every bit starts set, meaning use the default. Reading name clears bit 0, so -1 becomes
        // -2, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 / 1).inv()
                }
                1 -> type = ixdaDorItemTypePojoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means name was seen and no default is needed. For an object holding only type, the
        // mask stays -1 and the other branch runs.
        if (mask0 == -2) {
            return SearchSectionPojo(
                name = name,
                type = type ?: throw Util.missingProperty("type", "type", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor: Constructor<SearchSectionPojo>? = this.constructorRef
            if (constructor == null) {
                constructor = SearchSectionPojo::class.java.getDeclaredConstructor(
                    String::class.java, IxdaDorItemTypePojo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // Kotlin's defaults-aware constructor takes the arguments, then the mask, where a set
            // bit substitutes that parameter's default, then a marker passed as null. With mask
            // -1, name becomes its default of null.
            return constructor.newInstance(
                name, type ?: throw Util.missingProperty("type", "type", reader), mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchSectionPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        ixdaDorItemTypePojoAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchSectionPojo)"
    }
}
