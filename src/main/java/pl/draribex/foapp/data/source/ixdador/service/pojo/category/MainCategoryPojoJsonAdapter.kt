/*
 * Converts MainCategoryPojo to and from a JSON object with eight known keys. fromJson reads keys
 * in any order and matches each against options. It stores the value and clears that key's bit in
 * a mask, and it skips unknown keys. After the object ends, the mask picks either the primary
 * constructor or a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes all eight keys in a fixed order, and both directions share two value adapters built once
 * from the Moshi instance.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MainCategoryPojoJsonAdapter(moshi: Moshi
) : JsonAdapter<MainCategoryPojo>() {
    /**
     * Holds the defaults constructor, filled on the first object that lacks some key. Volatile
     * makes a stored value visible to other threads, and concurrent first calls at worst look it
     * up twice.
     */
    @Volatile
    var constructorRef: Constructor<MainCategoryPojo>? = null

    /**
     * selectName returns a key's index in this list, or -1 if the key is not in it. The order
     * matches the when branches and the constructor's parameter order, so index i is also bit i of
     * the mask.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "label",
      "type", "key", "defaultSortField", "defaultSortOrder")

    /**
     * Uses boxed Integer, so a JSON null for id is read as null instead of failing.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

    /**
     * One adapter serves all seven string properties.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

    /**
     * A key that appears twice is read twice, and the last value wins.
     */
    public override fun fromJson(reader: JsonReader): MainCategoryPojo? {
        // Starts with all 32 bits set. Each known key clears its own bit, so a bit still set in
        // the low eight marks a property absent from the JSON.
        var _mask0 = -1
        var id: Int? = null
        var name: String? = null
        var slug: String? = null
        var label: String? = null
        var type: String? = null
        var key: String? = null
        var defaultSortField: String? = null
        var defaultSortOrder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present here: the bit is cleared and
                    // id is stored as null.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    defaultSortField = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    defaultSortOrder = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is still unread when selectName returns -1. Both calls are needed
                    // to drop the key and its whole value, nested ones included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff00 only when all eight low bits are clear, which means every key was seen
        // and every argument is known.
        if (_mask0 == 0xffffff00.toInt()) {
            return MainCategoryPojo(
                id = id,
                name = name,
                slug = slug,
                label = label,
                type = type,
                key = key,
                defaultSortField = defaultSortField,
                defaultSortOrder = defaultSortOrder)
        } else {
            // The defaults constructor is looked up once and cached.
            val localConstructor: Constructor<MainCategoryPojo> = this.constructorRef
                    ?: MainCategoryPojo::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Kotlin's defaults constructor takes the mask, and a set bit makes that parameter use
            // its default. For JSON with only id and name, the mask is 0xfffffffc, so slug through
            // defaultSortOrder get their default null. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
              id,
              name,
              slug,
              label,
              type,
              key,
              defaultSortField,
              defaultSortOrder,
              _mask0,
              null)
        }
    }

    /**
     * Writes each property under its JSON key in the options order. Whether null values appear in
     * the output depends on the writer's serializeNulls setting, and a null value_ itself is
     * refused.
     */
    public override fun toJson(writer: JsonWriter, value_: MainCategoryPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("defaultSortField")
        nullableStringAdapter.toJson(writer, value_.defaultSortField)
        writer.name("defaultSortOrder")
        nullableStringAdapter.toJson(writer, value_.defaultSortOrder)
        writer.endObject()
    }

    /**
     * 45 is only the initial buffer size for the builder.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MainCategoryPojo").append(')')
    }
}
