/*
 * Converts SearchResultPojo to and from JSON, reading and writing its single "items" field through
 * a list adapter obtained from Moshi. fromJson records in a bit mask whether that field arrived.
 * It then builds the object directly, or through a cached reflective constructor that applies the
 * Kotlin default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class SearchResultPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResultPojo>() {
    /**
     * selectName returns index 0 for "items" and -1 for any other name, and those other names are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfIxdaDorItemPojoAdapter: JsonAdapter<List<IxdaDorItemPojo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            IxdaDorItemPojo::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<SearchResultPojo>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchResultPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResultPojo {
        // Starting with all bits set marks every defaulted parameter as missing, and bit 0 stands
        // for items.
        var mask0 = -1
        var items: List<IxdaDorItemPojo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for items is rejected rather than replaced by the empty default.
                    items = listOfIxdaDorItemPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: once items is read, -1 and 0xfffffffe leaves exactly 0xfffffffe, so no default
        // is needed and the plain constructor runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return SearchResultPojo(items = items!!)
        }
        // The Kotlin defaults constructor takes the arguments, the mask and a marker. It is looked
        // up once and then reused from the volatile field.
        val localConstructor: Constructor<SearchResultPojo> =
            this.constructorRef ?:
            SearchResultPojo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Because bit 0 is still set, the null items argument is replaced by emptyList().
        return localConstructor.newInstance(items, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SearchResultPojo?) {
        if (value == null) {
            // Only a null root value is refused, and the items list is always written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfIxdaDorItemPojoAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
