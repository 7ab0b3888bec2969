/*
 * Converts the tracking block of a player config between JSON and
 * PlayerConfigPojo.TrackingConfigPojo. Six names are matched by index; two strings, three ints and
 * a nested customData object are each read through an adapter from Moshi, and every key found
 * clears its bit in a mask. If all six keys appear the constructor is called directly; otherwise a
 * cached reflective call lets the missing ones take their Kotlin defaults.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerConfigPojo_TrackingConfigPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerConfigPojo.TrackingConfigPojo>() {
  /**
   * Index order here fixes both the when branch and the mask bit for each name: sessionId is index
   * 1 and bit 0x2, customData is index 5 and bit 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "sessionId", "customerId",
      "subscriberId", "contentId", "customData")

  /**
   * Shared by url and sessionId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Also used for subscriberId and contentId, although it is requested under customerId's name.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customerId")

  private val nullableCustomDataPojoAdapter:
      JsonAdapter<PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo?> =
      moshi.adapter(PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo::class.java, emptySet(),
      "customData")

  @Volatile
  private var constructorRef: Constructor<PlayerConfigPojo.TrackingConfigPojo>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("PlayerConfigPojo.TrackingConfigPojo").append(')') }

  override fun fromJson(reader: JsonReader): PlayerConfigPojo.TrackingConfigPojo {
    // The low six bits track which keys were seen; the bits above them stay set throughout.
    var mask0 = -1
    var url: String? = null
    var sessionId: String? = null
    var customerId: Int? = null
    var subscriberId: Int? = null
    var contentId: Int? = null
    var customData: PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // url
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        // sessionId
        1 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        // customerId
        2 -> {
          customerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        // subscriberId
        3 -> {
          subscriberId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        // contentId
        4 -> {
          contentId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        // customData
        5 -> {
          customData = nullableCustomDataPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~0x3f equals -64. If only url and customData arrive, the mask is ~0x21, so the bits for
    // sessionId and the three ids remain set and those parameters get their defaults through the
    // else branch.
    return if (mask0 == 0x0000003f.inv()) {
      PlayerConfigPojo.TrackingConfigPojo(
        url = url,
        sessionId = sessionId,
        customerId = customerId,
        subscriberId = subscriberId,
        contentId = contentId,
        customData = customData
      )
    } else {
      // The parameter types must list the six field types in declaration order, then the Int mask
      // and the marker; a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<PlayerConfigPojo.TrackingConfigPojo> = this.constructorRef ?:
          PlayerConfigPojo.TrackingConfigPojo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType,
          PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          url,
          sessionId,
          customerId,
          subscriberId,
          contentId,
          customData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlayerConfigPojo.TrackingConfigPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in a fixed order, independent of the order they were read in.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("customerId")
    nullableIntAdapter.toJson(writer, value_.customerId)
    writer.name("subscriberId")
    nullableIntAdapter.toJson(writer, value_.subscriberId)
    writer.name("contentId")
    nullableIntAdapter.toJson(writer, value_.contentId)
    writer.name("customData")
    nullableCustomDataPojoAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }
}
