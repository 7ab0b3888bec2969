/*
 * Converts ProductProductionPojo to and from a JSON object that holds one optional "key" string.
 * fromJson reads each name, keeps the value for "key", records that it was seen in mask0, and
 * skips unknown names. When "key" was seen, fromJson calls the primary constructor. Otherwise it
 * calls the synthetic default-argument constructor, which is looked up once by reflection and
 * cached in constructorRef.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductProductionPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductProductionPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<ProductProductionPojo>? = null

  override fun fromJson(reader: JsonReader): ProductProductionPojo {
    var key: String? = null
    // With every bit set, every parameter counts as missing and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears bit 0, which turns mask0 into 0xfffffffe.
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
      return ProductProductionPojo(
          key = key
      )
    } else {
      // Bit 0 is still set here, so this constructor fills key with its default, null.
      val localConstructor: Constructor<ProductProductionPojo> = this.constructorRef ?:
          ProductProductionPojo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          key,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductProductionPojo?) {
    // requireNotNull throws IllegalArgumentException when value is null.
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProductProductionPojo").append(')') }
}
