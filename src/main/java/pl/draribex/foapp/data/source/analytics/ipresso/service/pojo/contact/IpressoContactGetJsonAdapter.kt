/*
 * Moshi adapter that reads and writes IpressoContactGet as a JSON object with two string fields.
 * Reading matches each name by index against a prebuilt Options table and skips unknown names with
 * their values, so an absent key leaves its field null. Writing always emits both names, and a
 * null value object throws instead of being written.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IpressoContactGetJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoContactGet>() {
  /**
   * The order matters: index 0 is idCustomer and index 1 is idContact, matching the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "idContact")

  /**
   * One nullable String adapter serves both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idCustomer")

  override fun fromJson(reader: JsonReader): IpressoContactGet? {
    var idCustomer: String? = null
    var idContact: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idCustomer = nullableStringAdapter.fromJson(reader)
        1 -> idContact = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IpressoContactGet(idCustomer = idCustomer, idContact = idContact)
  }

  override fun toJson(writer: JsonWriter, value: IpressoContactGet?) {
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("idCustomer")
    nullableStringAdapter.toJson(writer, value_.idCustomer)
    writer.name("idContact")
    nullableStringAdapter.toJson(writer, value_.idContact)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IpressoContactGet)"
}
