/*
 * Reads and writes BadgeTimePojo as a JSON object with the keys badgeType, productType and hours,
 * and all three are required. fromJson collects each key into a local variable and skips unknown
 * keys. It builds the object only after the closing brace. toJson writes the three keys in a fixed
 * order. The option list and the two delegate adapters are built once per instance and reused on
 * every call.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeTimePojoJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeTimePojo>() {
  /**
   * Order matters here: selectName returns the index in this list, so 0, 1 and 2 must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badgeType", "productType",
      "hours")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "badgeType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hours")

  override fun fromJson(reader: JsonReader): BadgeTimePojo {
    var badgeType: String? = null
    var productType: String? = null
    var hours: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null throws unexpectedNull
      // here, while an absent key is caught later by missingProperty.
      when (reader.selectName(options)) {
        0 -> badgeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeType",
            "badgeType", reader)
        1 -> productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
            "productType", reader)
        2 -> hours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hours", "hours",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BadgeTimePojo(
        badgeType = badgeType ?: throw Util.missingProperty("badgeType", "badgeType", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType",
            reader),
        hours = hours ?: throw Util.missingProperty("hours", "hours", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BadgeTimePojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badgeType")
    stringAdapter.toJson(writer, value_.badgeType)
    writer.name("productType")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("hours")
    intAdapter.toJson(writer, value_.hours)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BadgeTimePojo").append(')') }
}
