/*
 * Converts AdBreakPojo.CuePointPojo to and from JSON, where time is a required number. Reading
 * skips unknown keys and rejects the object if time is null or missing. Writing emits the single
 * time key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdBreakPojo_CuePointPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdBreakPojo.CuePointPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AdBreakPojo.CuePointPojo").append(')') }

  override fun fromJson(reader: JsonReader): AdBreakPojo.CuePointPojo {
    var time: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If time appears twice, the later value wins, because each match overwrites the variable.
        0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
            "time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdBreakPojo.CuePointPojo(
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdBreakPojo.CuePointPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    longAdapter.toJson(writer, value.time)
    writer.endObject()
  }
}
