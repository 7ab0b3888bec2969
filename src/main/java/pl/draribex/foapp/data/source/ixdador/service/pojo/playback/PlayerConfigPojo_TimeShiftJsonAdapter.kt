/*
 * Maps a time-shift JSON object with one optional start field to PlayerConfigPojo.TimeShift and
 * back, using the same presence-mask scheme as the other adapters in this package.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

class PlayerConfigPojo_TimeShiftJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerConfigPojo.TimeShift>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start")

  /**
   * Date parsing and formatting come from whatever ZonedDateTime adapter the Moshi instance
   * supplies.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  /**
   * Looked up once and then reused; it is volatile so other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PlayerConfigPojo.TimeShift>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PlayerConfigPojo.TimeShift").append(')')
    }

  override fun fromJson(reader: JsonReader): PlayerConfigPojo.TimeShift {
    var mask0 = -1
    var start: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // start
        0 -> {
          start = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means start was seen, even as null. If start is missing, the mask stays -1 and
    // the reflective constructor lets start take its declared default.
    return if (mask0 == 0x00000001.inv()) {
      PlayerConfigPojo.TimeShift(
        start = start
      )
    } else {
      val localConstructor: Constructor<PlayerConfigPojo.TimeShift> = this.constructorRef ?:
          PlayerConfigPojo.TimeShift::class.java.getDeclaredConstructor(ZonedDateTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          start,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlayerConfigPojo.TimeShift?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // start is written even when null, which leaves omission to the writer's null setting.
    writer.name("start")
    nullableZonedDateTimeAdapter.toJson(writer, value_.start)
    writer.endObject()
  }
}
