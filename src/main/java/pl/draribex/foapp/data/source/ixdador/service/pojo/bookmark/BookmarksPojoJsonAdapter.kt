/*
 * Converts BookmarksPojo to and from JSON objects with the keys id, type, title and items.
 * fromJson reads the keys in any order, skips unknown ones, and records in a bit mask which keys
 * it saw. If all four were present it calls the primary constructor directly; otherwise it calls
 * Kotlin's synthetic defaults constructor with that mask, so the absent properties get their
 * declared defaults. That constructor is found by reflection once and cached in constructorRef.
 * toJson writes the four keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BookmarksPojoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarksPojo>() {
    /**
     * The lookup is shared across calls; volatile makes a lookup done on one thread visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarksPojo>? = null

    /**
     * The index returned by selectName matches the when branches below: 0 id, 1 type, 2 title, 3
     * items, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "items")

    /**
     * The boxed Integer type lets a JSON null be read as a null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * A null from this adapter is rejected in fromJson, because type is non-nullable.
     */
    private val bookmarkTypePojoAdapter: JsonAdapter<BookmarkTypePojo> =
        moshi.adapter(BookmarkTypePojo::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The parameterized List type makes Moshi decode each element with the BookmarkPojo adapter.
     */
    private val listOfBookmarkPojoAdapter: JsonAdapter<List<BookmarkPojo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookmarkPojo::class.java),
            emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(BookmarksPojo)"

    override fun fromJson(reader: JsonReader): BookmarksPojo {
        var id: Int? = null

        // Absent keys leave these null; the constructor call then replaces them with defaults
        // through the mask.
        var type: BookmarkTypePojo? = null
        var title: String? = null
        var items: List<BookmarkPojo>? = null
        // Each property read clears its bit; set bits tell the default constructor which defaults to use
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still counts as present and clears the bit, so id becomes null
                    // rather than its default.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit null fails here instead of falling back to NOT_DEFINED; only an
                    // absent key gets the default.
                    type = bookmarkTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // An explicit null fails here, while an absent key yields emptyList().
                    items = listOfBookmarkPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Both calls are needed to drop the unknown name together with its whole
                    // value, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key appeared; for example, JSON with only id and
        // title leaves 0xfffffffa and takes the else branch.
        if (mask0 == 0xfffffff0.toInt()) {
            return BookmarksPojo(
                id,

                type as BookmarkTypePojo,
                title,
                items as List<BookmarkPojo>
            )
        } else {
            // The signature matches the synthetic defaults constructor: the four properties, an
            // int mask, then the DefaultConstructorMarker.
            val localConstructor: Constructor<BookmarksPojo> = this.constructorRef
                ?: BookmarksPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,

                BookmarkTypePojo::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Arguments whose mask bit is still set are ignored and replaced by defaults; the
            // trailing null fills the marker slot.
            return localConstructor
                .newInstance(
                    id,

                    type,
                    title,
                    items,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookmarksPojo?
    ) {
        // This adapter accepts only non-null values; nullSafe() wraps it so that null can be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("type")
        bookmarkTypePojoAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("items")
        listOfBookmarkPojoAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
