/*
 * Maps ProductProviderPojo to and from a JSON object with a single optional "key" string through
 * Moshi. fromJson reads the object name by name. It stores "key" and clears bit 0 of mask0, and it
 * discards unknown names together with their values. A mask with bit 0 cleared selects the primary
 * constructor. An absent "key" sends the call to the synthetic constructor, which is reflected
 * once and kept in constructorRef.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductProviderPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductProviderPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "key")

  /**
   * Volatile, so a constructor cached by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ProductProviderPojo>? = null

  override fun fromJson(reader: JsonReader): ProductProviderPojo {
    var key: String? = null
    // For example, {} leaves mask0 at -1, so key takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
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
      return ProductProviderPojo(
          key = key
      )
    } else {
      // The parameter list is key, then the Int mask, then the default-constructor marker.
      val localConstructor: Constructor<ProductProviderPojo> = this.constructorRef ?:
          ProductProviderPojo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          key,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductProviderPojo?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    // The name is written even when key is null, and the writer's serializeNulls setting decides
    // whether that pair appears.
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProductProviderPojo").append(')') }
}
