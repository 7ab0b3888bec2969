/*
 * Serialises IpressoContactFind as a three-key object, and the read side mirrors it. The key is
 * mail rather than email in both directions.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IpressoContactFindJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoContactFind>() {
  /**
   * selectName returns 0, 1 or 2 by this order, and -1 for any other key, which fromJson then
   * skips together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idCustomer",
      "mail",
      "mobile")

  /**
   * A single nullable String adapter covers all three fields, since each is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idCustomer")

  override fun fromJson(reader: JsonReader): IpressoContactFind? {
    var idCustomer: String? = null
    var mail: String? = null
    var mobile: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idCustomer = nullableStringAdapter.fromJson(reader)
        1 -> mail = nullableStringAdapter.fromJson(reader)
        2 -> mobile = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IpressoContactFind(
        idCustomer = idCustomer,
        mail = mail,
        mobile = mobile
    )
  }

  /**
   * Writes the keys in constructor order. A null value object is rejected here, while null fields
   * are passed on to the string adapter.
   */
  override fun toJson(writer: JsonWriter, value: IpressoContactFind?) {
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("idCustomer")
    nullableStringAdapter.toJson(writer, value_.idCustomer)
    writer.name("mail")
    nullableStringAdapter.toJson(writer, value_.mail)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IpressoContactFind)"
}
