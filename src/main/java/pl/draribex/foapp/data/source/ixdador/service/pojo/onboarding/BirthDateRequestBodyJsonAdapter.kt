/*
 * Converts the birth-date request body to and from JSON, handing the dateOfBirth value to whatever
 * ZonedDateTime adapter the given Moshi instance supplies, so that adapter decides the date's text
 * format.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class BirthDateRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BirthDateRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "dateOfBirth")

  override fun toString(): String = "GeneratedJsonAdapter(BirthDateRequestBody)"

  override fun fromJson(reader: JsonReader): BirthDateRequestBody {
    var dateOfBirth: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while an absent key fails only after the whole
        // object is read, and each case raises its own error.
        0 -> dateOfBirth = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Unknown keys were skipped, so extra fields never cause an error; only a missing dateOfBirth
    // does.
    reader.endObject()
    return BirthDateRequestBody(
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BirthDateRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateOfBirth")
    zonedDateTimeAdapter.toJson(writer, value_.dateOfBirth)
    writer.endObject()
  }
}
