/*
 * Converts SectionElementPojo to and from JSON through a single "item" field, passing the item
 * itself to an adapter from Moshi. A bit mask records whether the field was read. If it was, the
 * primary constructor is called. If not, a cached reflective constructor receives the mask and
 * applies the null default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class SectionElementPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionElementPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val nullableIxdaDorItemPojoAdapter: JsonAdapter<IxdaDorItemPojo?> =
        moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "item")

    @Volatile
    private var constructorRef: Constructor<SectionElementPojo>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SectionElementPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionElementPojo {
        var mask0 = -1
        var item: IxdaDorItemPojo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike the search adapter, this one accepts a JSON null here and stores it
                    // as the item.
                    item = nullableIxdaDorItemPojoAdapter.fromJson(reader)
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
        // Reading "item" clears bit 0 even when its value is null, so -1 becomes 0xfffffffe and
        // the direct path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return SectionElementPojo(item = item)
        }
        val localConstructor: Constructor<SectionElementPojo> =
            this.constructorRef ?:
            SectionElementPojo::class.java.getDeclaredConstructor(IxdaDorItemPojo::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // This path is reached only when "item" was absent, and the set bit 0 makes the
        // constructor use the null default.
        return localConstructor.newInstance(item, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SectionElementPojo?) {
        if (value == null) {
            // Only the root object must not be null; its item field may be.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        nullableIxdaDorItemPojoAdapter.toJson(writer, value.item)
        writer.endObject()
    }
}
