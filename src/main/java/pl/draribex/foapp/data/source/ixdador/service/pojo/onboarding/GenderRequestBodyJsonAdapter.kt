/*
 * Converts the gender request body to and from JSON, delegating the gender value to the
 * GenderTypePojo adapter from the given Moshi instance, so that adapter alone decides how the
 * value is written and which inputs it accepts.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.GenderTypePojo

class GenderRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gender")

  private val genderTypePojoAdapter: JsonAdapter<GenderTypePojo> = moshi.adapter(GenderTypePojo::class.java,
      emptySet(), "gender")

  override fun toString(): String = "GeneratedJsonAdapter(GenderRequestBody)"

  override fun fromJson(reader: JsonReader): GenderRequestBody {
    // Stays null until the key appears; a repeated key overwrites the earlier value.
    var gender: GenderTypePojo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result from the delegate fails at once, while a missing gender key fails only
        // after endObject.
        0 -> gender = genderTypePojoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gender", "gender", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenderRequestBody(
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenderRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    genderTypePojoAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }
}
