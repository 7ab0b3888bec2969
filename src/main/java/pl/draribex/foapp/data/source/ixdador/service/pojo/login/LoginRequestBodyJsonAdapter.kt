/*
 * Converts LoginRequestBody to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table, reads its value through the shared string or boolean adapter, and clears one bit
 * of a mask for each key it sees. The mask then chooses between the plain constructor and a
 * reflective defaults constructor, cached in constructorRef, so that absent keys take the class
 * defaults. toJson passes all six fields to the writer in declaration order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoginRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginRequestBody>() {
  /**
   * The position in this list is what selectName returns, so the order must match the when
   * branches in fromJson: login is 0 and rememberMe is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login", "password",
      "externalToken", "externalTokenType", "accessToken", "rememberMe")

  /**
   * Shared by all five nullable string fields, both for reading and for writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "login")

  /**
   * Non-null Boolean adapter, so a JSON null for rememberMe is rejected in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "rememberMe")

  /**
   * Filled by fromJson the first time a key is missing. It is volatile so other threads see the
   * cached constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginRequestBody>? = null

  override fun fromJson(reader: JsonReader): LoginRequestBody {
    var login: String? = null
    var password: String? = null
    var externalToken: String? = null
    var externalTokenType: String? = null
    var accessToken: String? = null
    // Placeholder only. If rememberMe is absent, this false goes to the defaults constructor,
    // which ignores it because bit 5 is still set and uses true instead.
    var rememberMe: Boolean? = false
    // A set bit i means parameter i was absent. The value -1 starts with every bit set, and each
    // matched key clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the JSON do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          login = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          externalToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          externalTokenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          // A JSON null here throws instead of falling back to the default; only a missing key
          // gets true.
          rememberMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe",
              "rememberMe", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits cleared, meaning all six keys were present. For
    // example, a body without rememberMe leaves the mask at 0xffffffe0, so the else branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginRequestBody(
          login = login,
          password = password,
          externalToken = externalToken,
          externalTokenType = externalTokenType,
          accessToken = accessToken,
          rememberMe = rememberMe!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (chosen when at least one parameter is absent)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LoginRequestBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor to apply the declared default for every parameter whose bit is
      // still set.
      return localConstructor.newInstance(
          login,
          password,
          externalToken,
          externalTokenType,
          accessToken,
          rememberMe,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    nullableStringAdapter.toJson(writer, value_.login)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("externalToken")
    nullableStringAdapter.toJson(writer, value_.externalToken)
    writer.name("externalTokenType")
    nullableStringAdapter.toJson(writer, value_.externalTokenType)
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("rememberMe")
    // rememberMe is non-null, so it is always written as true or false.
    booleanAdapter.toJson(writer, value_.rememberMe)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoginRequestBody").append(')') }
}
