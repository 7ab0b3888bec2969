/*
 * Moshi adapter for LoginTokenPojo that uses the same mask scheme as the request adapter, with a
 * single field. fromJson reads the token key and skips every other key. It builds the object
 * directly when token was present, or through the cached defaults constructor when it was not.
 * toJson writes the single token key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoginTokenPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginTokenPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<LoginTokenPojo>? = null

  override fun fromJson(reader: JsonReader): LoginTokenPojo {
    var token: String? = null
    // Every bit starts as absent, but only bit 0 is used, for token.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Any key other than "token" is dropped with its value.
          reader.skipValue()
        }
        0 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so the token key appeared, even if its value was a JSON
    // null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginTokenPojo(
          token = token
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (chosen when at least one parameter is absent)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LoginTokenPojo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 is still -1 here, so bit 0 tells the constructor to use the null default for token.
      return localConstructor.newInstance(
          token,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginTokenPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoginTokenPojo").append(')') }
}
