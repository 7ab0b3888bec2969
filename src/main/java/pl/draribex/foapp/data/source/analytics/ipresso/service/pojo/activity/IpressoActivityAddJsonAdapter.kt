/*
 * Converts IpressoActivityAdd to and from JSON by hand. fromJson reads an object field by field
 * through options and hands each value to a nullable adapter taken from the Moshi instance. toJson
 * writes the five keys in a fixed order. The three member adapters are built once in the
 * constructor and reused on every call.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IpressoActivityAddJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoActivityAdd>() {
  /**
   * selectName returns the index of a key in this list, so this order must match the when branches
   * 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idCustomer",
      "typeContact",
      "idContact",
      "key",
      "parameter")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idCustomer")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "typeContact")

  /**
   * Map values decode in Moshi's default Any form: numbers become Double and objects become maps,
   * so {"n":1} gives mapOf("n" to 1.0).
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "parameter")

  /**
   * A missing key leaves its field null, and a repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): IpressoActivityAdd? {
    var idCustomer: String? = null
    var typeContact: Int? = null
    var idContact: String? = null
    var key: String? = null
    var parameter: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idCustomer = nullableStringAdapter.fromJson(reader)
        1 -> typeContact = nullableIntAdapter.fromJson(reader)
        2 -> idContact = nullableStringAdapter.fromJson(reader)
        3 -> key = nullableStringAdapter.fromJson(reader)
        4 -> parameter = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IpressoActivityAdd(
        idCustomer = idCustomer,
        typeContact = typeContact,
        idContact = idContact,
        key = key,
        parameter = parameter
    )
  }

  override fun toJson(writer: JsonWriter, value: IpressoActivityAdd?) {
    // A null value throws here; wrapping the adapter with nullSafe() writes JSON null instead.
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("idCustomer")
    nullableStringAdapter.toJson(writer, value_.idCustomer)
    writer.name("typeContact")
    nullableIntAdapter.toJson(writer, value_.typeContact)
    writer.name("idContact")
    nullableStringAdapter.toJson(writer, value_.idContact)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("parameter")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.parameter)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IpressoActivityAdd)"
}
