/*
 * Converts a player config JSON object to PlayerConfigPojo and back, passing each of its seven
 * fields to a nested adapter taken from Moshi at construction. Reading matches names by index,
 * stores each value and clears one mask bit per key seen. The mask then picks either the plain
 * constructor or a cached reflective default-argument constructor. Writing emits all seven names
 * in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerConfigPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerConfigPojo>() {
  /**
   * Each name's position is the index selectName returns, and it must match its when branch and
   * its mask bit: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoSession", "timeshift",
      "displayRating", "introStartTime", "introFinishTime", "creditsTime", "tracking")

  private val nullableVideoSessionPojoAdapter: JsonAdapter<VideoSessionPojo?> =
      moshi.adapter(VideoSessionPojo::class.java, emptySet(), "videoSession")

  private val nullableTimeShiftAdapter: JsonAdapter<PlayerConfigPojo.TimeShift?> =
      moshi.adapter(PlayerConfigPojo.TimeShift::class.java, emptySet(), "timeshift")

  /**
   * This one Int adapter also handles introStartTime, introFinishTime and creditsTime, although it
   * is requested under displayRating's name.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "displayRating")

  private val nullableTrackingConfigPojoAdapter:
      JsonAdapter<PlayerConfigPojo.TrackingConfigPojo?> =
      moshi.adapter(PlayerConfigPojo.TrackingConfigPojo::class.java, emptySet(), "tracking")

  @Volatile
  private var constructorRef: Constructor<PlayerConfigPojo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PlayerConfigPojo").append(')')
    }

  override fun fromJson(reader: JsonReader): PlayerConfigPojo {
    // Begins with all bits set; any of the low seven bits still set at the end marks a parameter
    // that was absent from the JSON.
    var mask0 = -1
    var videoSession: VideoSessionPojo? = null
    var timeshift: PlayerConfigPojo.TimeShift? = null
    var displayRating: Int? = null
    var introStartTime: Int? = null
    var introFinishTime: Int? = null
    var creditsTime: Int? = null
    var tracking: PlayerConfigPojo.TrackingConfigPojo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // videoSession
        0 -> {
          // A key present with JSON null still clears its bit, so null is passed instead of the
          // default; a repeated key overwrites the earlier value.
          videoSession = nullableVideoSessionPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        // timeshift
        1 -> {
          timeshift = nullableTimeShiftAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        // displayRating
        2 -> {
          displayRating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        // introStartTime
        3 -> {
          introStartTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        // introFinishTime
        4 -> {
          introFinishTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        // creditsTime
        5 -> {
          creditsTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        // tracking
        6 -> {
          tracking = nullableTrackingConfigPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~0x7f is -128, reached only when all seven keys appeared. With only videoSession and
    // tracking present the mask is ~0x41, so bits 1 to 5 stay set and those five parameters take
    // their defaults below.
    return if (mask0 == 0x0000007f.inv()) {
      PlayerConfigPojo(
        videoSession = videoSession,
        timeshift = timeshift,
        displayRating = displayRating,
        introStartTime = introStartTime,
        introFinishTime = introFinishTime,
        creditsTime = creditsTime,
        tracking = tracking
      )
    } else {
      // The Int after the seven field types carries the mask, and the final marker argument is
      // passed null, matching Kotlin's default-argument constructor signature.
      val localConstructor: Constructor<PlayerConfigPojo> = this.constructorRef ?:
          PlayerConfigPojo::class.java.getDeclaredConstructor(VideoSessionPojo::class.java,
          PlayerConfigPojo.TimeShift::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          PlayerConfigPojo.TrackingConfigPojo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          videoSession,
          timeshift,
          displayRating,
          introStartTime,
          introFinishTime,
          creditsTime,
          tracking,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlayerConfigPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null members are still handed to their adapters; whether their names appear in the output
    // then depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("videoSession")
    nullableVideoSessionPojoAdapter.toJson(writer, value_.videoSession)
    writer.name("timeshift")
    nullableTimeShiftAdapter.toJson(writer, value_.timeshift)
    writer.name("displayRating")
    nullableIntAdapter.toJson(writer, value_.displayRating)
    writer.name("introStartTime")
    nullableIntAdapter.toJson(writer, value_.introStartTime)
    writer.name("introFinishTime")
    nullableIntAdapter.toJson(writer, value_.introFinishTime)
    writer.name("creditsTime")
    nullableIntAdapter.toJson(writer, value_.creditsTime)
    writer.name("tracking")
    nullableTrackingConfigPojoAdapter.toJson(writer, value_.tracking)
    writer.endObject()
  }
}
