/*
 * Converts ItemPojo to and from JSON objects with the fields id and type, reading id as a nullable
 * int and type through the adapter Moshi supplies for IxdaDorItemTypePojo. Reading tracks the
 * fields present in a bit mask. It then either calls the constructor directly or, when a field is
 * missing, a cached reflective constructor that applies the declared defaults. Unlike id, type may
 * be absent but not null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

class ItemPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemPojo>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> =
        moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(ItemPojo)"

    override fun fromJson(reader: JsonReader): ItemPojo {
        var id: Int? = null
        // This is nullable only while reading. It is non-null by the time the direct constructor's
        // cast runs, because a cleared bit 1 means a non-null value was stored.
        var type: IxdaDorItemTypePojo? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    // A JSON null for type throws here rather than falling back to NOT_DEFINED;
                    // only a missing type gets the default.
                    type = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type", "type", reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0x0003.inv()) {
            ItemPojo(
                id = id,
                type = type as IxdaDorItemTypePojo
            )
        }
        else {
            // For the input {"id":7}, mask0 ends at -3 with bit 1 set, so the constructor is
            // passed a null type and substitutes NOT_DEFINED.
            val constructorRef = this.constructorRef
                ?: ItemPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        IxdaDorItemTypePojo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }

            constructorRef.newInstance(
                id,
                type,
                mask0, /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Throws on a null item instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ItemPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("type")
        ixdaDorItemTypePojoAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    @Volatile
    var constructorRef: Constructor<ItemPojo>? = null
}
