/*
 * Reads and writes GemiusInfoPojo as a JSON object with four optional string members. fromJson
 * stores each known member in a local and records which ones appeared in a bit mask. When all four
 * were seen it calls the plain constructor; otherwise it calls a reflective constructor that fills
 * in defaults. toJson writes all four names back in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GemiusInfoPojoJsonAdapter(moshi: Moshi) : JsonAdapter<GemiusInfoPojo>() {
  override fun toString(): String = "GeneratedJsonAdapter(GemiusInfoPojo)"
  /**
   * The order of these names sets the indexes that selectName returns, so each when branch 0 to 3
   * must stay paired with the name at the same position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emitterHost", "hitCollectorHost", "scriptIdentifier",
      "scriptStreamIdentifier")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "emitterHost")
  /**
   * Looked up on the first object that lacks a member and reused after that.
   */
  private var constructorRef: Constructor<GemiusInfoPojo>? = null
  override fun fromJson(reader: JsonReader): GemiusInfoPojo? {
    var `emitterHost`: String? = null
    var `hitCollectorHost`: String? = null
    var `scriptIdentifier`: String? = null
    var `scriptStreamIdentifier`: String? = null
    reader.beginObject()
    // Starts with every bit set, and reading member i clears bit i, so any bit still set marks a
    // member to default. An explicit JSON null still clears its bit, and a repeated name
    // overwrites the local without changing the mask.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `emitterHost` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          `hitCollectorHost` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          `scriptIdentifier` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          `scriptStreamIdentifier` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. For example, JSON holding only emitterHost
    // and scriptIdentifier leaves 0xfffffffa, which is passed to the constructor below so
    // hitCollectorHost and scriptStreamIdentifier take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters present - use public constructor
      GemiusInfoPojo(
          emitterHost = `emitterHost`,
          hitCollectorHost = `hitCollectorHost`,
          scriptIdentifier = `scriptIdentifier`,
          scriptStreamIdentifier = `scriptStreamIdentifier`
      )
    } else {
      // Some parameters are absent - use synthetic constructor for default values
      val localConstructor: Constructor<GemiusInfoPojo> = this.constructorRef ?:
          GemiusInfoPojo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          `emitterHost`,
          `hitCollectorHost`,
          `scriptIdentifier`,
          `scriptStreamIdentifier`,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GemiusInfoPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every member name is written even when its value is null; whether a null pair is kept is
    // left to the writer.
    writer.beginObject()
    writer.name("emitterHost")
    nullableStringAdapter.toJson(writer, value.emitterHost)
    writer.name("hitCollectorHost")
    nullableStringAdapter.toJson(writer, value.hitCollectorHost)
    writer.name("scriptIdentifier")
    nullableStringAdapter.toJson(writer, value.scriptIdentifier)
    writer.name("scriptStreamIdentifier")
    nullableStringAdapter.toJson(writer, value.scriptStreamIdentifier)
    writer.endObject()
  }
}
