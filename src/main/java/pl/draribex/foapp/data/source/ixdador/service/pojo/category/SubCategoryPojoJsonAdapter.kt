/*
 * Converts SubCategoryPojo to and from JSON with the same mask scheme as the main category
 * adapter, but with a non-null id. fromJson reads the eight known keys in any order, clears one
 * mask bit per key seen and skips the rest. If all eight were seen it calls the primary
 * constructor, otherwise the defaults constructor cached in constructorRef. A missing id falls
 * back to 0, while an explicit null id is an error. toJson writes all eight keys back in the
 * options order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SubCategoryPojoJsonAdapter(moshi: Moshi
) : JsonAdapter<SubCategoryPojo>() {
    /**
     * Caches the reflective lookup across calls. Volatile lets other threads see a stored
     * constructor.
     */
    @Volatile
    var constructorRef: Constructor<SubCategoryPojo>? = null

    /**
     * Index i is both the when branch and bit i of the mask. The order follows the constructor's
     * parameters (type third, slug sixth), which differs from the main category's key order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "label", "key",
      "slug", "defaultSortField", "defaultSortOrder")

    /**
     * A primitive int adapter, because id has no null form and null must be rejected rather than
     * stored.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

    /**
     * One adapter serves all seven string properties.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

    public override fun fromJson(reader: JsonReader): SubCategoryPojo? {
        var _mask0 = -1
        // Declared nullable only so the elvis check and id!! compile. It holds 0 until the id key
        // is read, and that 0 is passed when id is absent, while bit 0 makes the constructor use
        // its own default.
        var id: Int? = 0
        var name: String? = null
        var type: String? = null
        var label: String? = null
        var key: String? = null
        var slug: String? = null
        var defaultSortField: String? = null
        var defaultSortOrder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull builds an exception naming the id property, so a JSON
                    // null id fails the whole parse instead of becoming 0.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // Bit 0 is cleared only after a non-null value was stored, which is why id!!
                    // below cannot fail.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    slug = nullableStringAdapter.fromJson(reader)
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
                    // Consumes the unknown key and its full value, so the next hasNext sees the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when every bit in the low byte is clear, that is, all eight keys were present.
        if (_mask0 == 0xffffff00.toInt()) {
            return SubCategoryPojo(
                id = id!!,
                name = name,
                type = type,
                label = label,
                key = key,
                slug = slug,
                defaultSortField = defaultSortField,
                defaultSortOrder = defaultSortOrder)
        } else {
            // The defaults constructor is looked up once and cached.
            val localConstructor: Constructor<SubCategoryPojo> = this.constructorRef
                    ?: SubCategoryPojo::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For {"id":7,"slug":"x"}, bits 0 and 5 are cleared, giving 0xffffffde. The
            // constructor keeps 7 and "x" and uses defaults for the other six. Integer.TYPE in the
            // lookup matches the primitive id parameter, and the final null fills the marker slot.
            return localConstructor.newInstance(
              id,
              name,
              type,
              label,
              key,
              slug,
              defaultSortField,
              defaultSortOrder,
              _mask0,
              null)
        }
    }

    /**
     * Refuses a null value_ instead of writing JSON null. id is always written as a number, and
     * the string properties are written as strings or nulls, subject to the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: SubCategoryPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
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
        append("GeneratedJsonAdapter(").append("SubCategoryPojo").append(')')
    }
}
