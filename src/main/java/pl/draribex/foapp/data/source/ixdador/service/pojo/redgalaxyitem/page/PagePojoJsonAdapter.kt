/*
 * Reads and writes PagePojo as a JSON object with meta and items keys. Each value goes to a child
 * adapter obtained from Moshi when the adapter is built. fromJson records the keys it sees in a
 * two-bit mask to choose between the direct constructor and a cached reflective defaults
 * constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

/**
 * Moshi adapter for PagePojo; items use a parameterized List adapter built for IxdaDorItemPojo
 * elements.
 */
class PagePojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagePojo>() {
    /**
     * Cached after the first read that lacks meta or items; volatile so a value set on one thread
     * is seen by others.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<PagePojo>? = null

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("meta", "items")

    @JvmField
    val nullablePageMetadataPojoAdapter: JsonAdapter<PageMetadataPojo?> =
        moshi.adapter(PageMetadataPojo::class.java, emptySet(), "meta")

    /**
     * The parameterized type keeps the element type, so each array entry is read by Moshi's
     * adapter for IxdaDorItemPojo.
     */
    @JvmField
    val nullableListOfIxdaDorItemPojoAdapter: JsonAdapter<List<IxdaDorItemPojo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IxdaDorItemPojo::class.java),
            emptySet(),
            "items"
        )

    override fun toString(): String = "GeneratedJsonAdapter(PagePojo)"

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PagePojo {
        // Only bits 0 and 1 of localMask are used here, one per key, and the remaining bits stay
        // set.
        var meta: PageMetadataPojo?
        var items: List<IxdaDorItemPojo>?
        var localMask = -1
        reader.beginObject()
        meta = null
        items = null
        allBound@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    meta = this.nullablePageMetadataPojoAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    // A JSON null for items stores null, just as omitting the key would, but still
                    // clears bit 1 so items counts as present.
                    items = this.nullableListOfIxdaDorItemPojoAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared. Example: {"items":[]} leaves bit 0 set,
        // giving 0xFFFFFFFE, so meta takes its default through reflection.
        if (localMask == 0xFFFFFFFC.toInt()) {
            // All parameters
            return PagePojo(
                meta,
                items
            )
        } else {
            // Reflect only when necessary
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // Raw List.class is used because generic element types are erased in the
                // constructor signature.
                localConstructorRef = PagePojo::class.java.getDeclaredConstructor(
                        PageMetadataPojo::class.java,
                        List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(
                meta,
                items,
                localMask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PagePojo?) {
        // Writing a null page throws. Otherwise both keys are named, and whether a null value
        // keeps its name depends on the writer's null handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        nullablePageMetadataPojoAdapter.toJson(writer, value_.meta)
        writer.name("items")
        nullableListOfIxdaDorItemPojoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
