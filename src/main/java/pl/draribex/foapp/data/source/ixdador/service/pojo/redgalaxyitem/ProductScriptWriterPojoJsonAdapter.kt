/*
 * Reads and writes ProductScriptWriterPojo as a JSON object with one optional "name" string.
 * fromJson walks the object's names and stores "name" when selectName returns index 0. At that
 * point it clears bit 0 of mask0, so the code can tell a present field from an absent one, and it
 * skips any other name and its value. A present "name" leads to the primary constructor. An absent
 * one leads to the synthetic default-argument constructor, which is resolved by reflection on
 * first use and cached in constructorRef.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductScriptWriterPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductScriptWriterPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ProductScriptWriterPojo>? = null

  override fun fromJson(reader: JsonReader): ProductScriptWriterPojo {
    var name: String? = null
    // Starts at -1 with all bits set, meaning no parameter has been supplied yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "name" appears twice, the later value overwrites the earlier one.
          name = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were present, call the primary constructor directly.
      return ProductScriptWriterPojo(
          name = name
      )
    } else {
      // When the synthetic constructor receives a mask with bit 0 set, it applies the default null
      // for name.
      val localConstructor: Constructor<ProductScriptWriterPojo> = this.constructorRef ?:
          ProductScriptWriterPojo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductScriptWriterPojo?) {
    // A null value is rejected with IllegalArgumentException.
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProductScriptWriterPojo").append(')') }
}
