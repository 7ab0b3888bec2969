/*
 * Converts the role object to and from JSON with Moshi, passing the name value through a nullable
 * String adapter. While decoding, a bitmask records whether name appeared. If it did, the
 * constructor is called directly; otherwise the Kotlin default-arguments constructor is looked up
 * once, cached in constructorRef and told to use the class's default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriberDetailPojo_RolePojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriberDetailPojo.RolePojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<SubscriberDetailPojo.RolePojo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubscriberDetailPojo.RolePojo)"

  override fun fromJson(reader: JsonReader): SubscriberDetailPojo.RolePojo {
    var name: String? = null
    // Starts with every bit set, and bit 0 is cleared once name is read, so -1 after the loop
    // means the key never appeared, even if the value it had was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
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
    // Example: {"name":"admin"} leaves mask0 at -2, so the direct constructor runs, while {}
    // leaves it at -1 and takes the reflective path.
    return if (mask0 == 0xfffffffe.toInt()) {
      SubscriberDetailPojo.RolePojo(
        name = name
      )
    } else {
      val localConstructor: Constructor<SubscriberDetailPojo.RolePojo> =
          this.constructorRef ?:
              SubscriberDetailPojo.RolePojo::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubscriberDetailPojo.RolePojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
