/*
 * Maps CountryPojo to and from a JSON object whose single key, externalUid, is stored in the code
 * property. fromJson clears bit 0 of mask0 once the key is seen. toJson writes the key and rejects
 * a null pojo.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("externalUid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<CountryPojo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CountryPojo)"

  override fun fromJson(reader: JsonReader): CountryPojo {
    var mask0 = -1
    reader.beginObject()
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffe means externalUid was read, even as null. With the key absent, mask0 stays -1,
    // and the cached defaults constructor, taking a String, the mask and a marker, sets code to
    // its null default.
    return if (mask0 == 0xfffffffe.toInt()) {
      CountryPojo(
          code = code
      )
    } else {
      val localConstructor: Constructor<CountryPojo> = this.constructorRef ?:
          CountryPojo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          code,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CountryPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("externalUid")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
