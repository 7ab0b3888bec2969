/*
 * Converts the password change body to and from JSON, using one non-null String adapter from the
 * Moshi instance for all three properties. Decoding reads keys in any order, skips unknown ones
 * and requires each of the three to be present and non-null. Encoding writes them in declaration
 * order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordChangeBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasswordChangeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("newPassword", "oldPassword",
      "captcha")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPassword")

  override fun toString(): String = "GeneratedJsonAdapter(PasswordChangeBody)"

  override fun fromJson(reader: JsonReader): PasswordChangeBody {
    var newPassword: String? = null
    var oldPassword: String? = null
    var captcha: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 to 2 follow the options order, and if a key repeats, the last value read wins.
      when (reader.selectName(options)) {
        // An explicit null fails here, naming the key that held it, before the rest of the object
        // is read.
        0 -> newPassword = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newPassword", "newPassword", reader)
        1 -> oldPassword = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("oldPassword", "oldPassword", reader)
        2 -> captcha = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("captcha", "captcha", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in order, so when several keys are missing the error reports
    // newPassword first.
    return PasswordChangeBody(
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
            reader),
        oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword",
            reader),
        captcha = captcha ?: throw Util.missingProperty("captcha", "captcha", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PasswordChangeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.name("oldPassword")
    stringAdapter.toJson(writer, value_.oldPassword)
    writer.name("captcha")
    stringAdapter.toJson(writer, value_.captcha)
    writer.endObject()
  }
}
