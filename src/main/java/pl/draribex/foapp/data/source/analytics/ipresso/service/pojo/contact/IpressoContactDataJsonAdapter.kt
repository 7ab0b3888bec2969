/*
 * Maps IpressoContactData to and from a flat JSON object. fromJson walks the keys once,
 * dispatching on the option index and leaving absent fields null. toJson emits all four keys in
 * declaration order. One nullable String adapter serves idContact, email and mobile, and a boxed
 * Int adapter serves typeContact; both are fetched from Moshi at construction.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Decodes contact data from responses. Keys other than idContact, typeContact, email and mobile
 * are skipped.
 */
class IpressoContactDataJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoContactData>() {
  /**
   * Indices 0 to 3 must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idContact", "typeContact", "email", "mobile")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idContact")

  /**
   * javaObjectType yields java.lang.Integer, so a JSON null maps to null instead of failing as a
   * primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "typeContact")

  override fun fromJson(reader: JsonReader): IpressoContactData? {
    var idContact: String? = null
    var typeContact: Int? = null
    var email: String? = null
    var mobile: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idContact = nullableStringAdapter.fromJson(reader)
        1 -> typeContact = nullableIntAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> mobile = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor defaults for email and mobile are not used here, because both values are
    // passed explicitly and an absent key gives null.
    return IpressoContactData(
        idContact = idContact,
        typeContact = typeContact,
        email = email,
        mobile = mobile
    )
  }

  /**
   * Null fields go through the nullable adapters, and the writer's serializeNulls setting decides
   * whether they appear in the output.
   */
  override fun toJson(writer: JsonWriter, value: IpressoContactData?) {
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("idContact")
    nullableStringAdapter.toJson(writer, value_.idContact)
    writer.name("typeContact")
    nullableIntAdapter.toJson(writer, value_.typeContact)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IpressoContactData)"
}
