/*
 * Reads and writes IpressoBaseRequest as a one-key JSON object, using a nullable String adapter
 * for idCustomer and skipping any other key on read.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IpressoBaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoBaseRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idCustomer")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idCustomer")

  /**
   * An object without idCustomer, such as {}, yields IpressoBaseRequest(null) rather than an
   * error.
   */
  override fun fromJson(reader: JsonReader): IpressoBaseRequest? {
    var idCustomer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idCustomer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IpressoBaseRequest(
        idCustomer = idCustomer)
  }

  /**
   * The writer's serializeNulls setting decides whether a null idCustomer appears as null or is
   * dropped.
   */
  override fun toJson(writer: JsonWriter, value: IpressoBaseRequest?) {
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("idCustomer")
    nullableStringAdapter.toJson(writer, value_.idCustomer)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IpressoBaseRequest)"
}
