/*
 * Reads and writes ApiVersionPojo's three optional keys. Names are matched through options, and
 * each key that is present clears one of bits 0 to 2 in a mask. A body missing any key goes
 * through Kotlin's default-argument constructor, looked up once and cached in constructorRef.
 * Because every ApiVersionPojo default is null, an absent key and an explicit null produce the
 * same object.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiVersionPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiVersionPojo>() {
  /**
   * Indexes 0, 1 and 2 here must match the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("major", "minor", "version")

  /**
   * Shared by major and minor; the boxed Int type matches their Int? fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "major")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "version")

  /**
   * Filled on the first partial body and reused afterwards; concurrent first calls may each look
   * it up, with the last write kept.
   */
  @Volatile
  private var constructorRef: Constructor<ApiVersionPojo>? = null

  override fun fromJson(reader: JsonReader): ApiVersionPojo? {
    var result: ApiVersionPojo? = null
    reader.beginObject()
    var _mask = -1
    var major: Int? = null
    var minor: Int? = null
    var version: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          major = nullableIntAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffe.toInt()
        }

        1 -> {
          minor = nullableIntAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffd.toInt()
        }

        2 -> {
          version = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value means unknown keys neither fail the parse nor change the
          // mask.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are clear, i.e. major, minor and version all appeared;
    // {"major":2} leaves 0xfffffffe, so the reflective path builds ApiVersionPojo(2, null, null)
    // from the null defaults.
    if (_mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = ApiVersionPojo(
          major = major,
          minor = minor,
          version = version
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ApiVersionPojo::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Bits still set in _mask tell the constructor to use the default for major, minor or
      // version; the trailing null fills the marker parameter.
      result = localConstructor.newInstance(
          major,
          minor,
          version,
          _mask,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, `value`: ApiVersionPojo?) {
    // A null ApiVersionPojo is rejected; callers that need JSON null wrap this adapter with
    // nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("major")
    nullableIntAdapter.toJson(writer, `value`.major)
    writer.name("minor")
    nullableIntAdapter.toJson(writer, `value`.minor)
    writer.name("version")
    nullableStringAdapter.toJson(writer, `value`.version)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiVersionPojo").append(')')
  }
}
