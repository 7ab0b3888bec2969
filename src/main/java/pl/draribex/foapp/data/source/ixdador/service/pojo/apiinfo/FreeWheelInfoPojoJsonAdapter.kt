/*
 * Maps FreeWheelInfoPojo to and from a JSON object with four string keys, all handled by one
 * nullable String adapter. fromJson walks the object once, stores each recognised value and clears
 * one mask bit per key. The mask then picks the plain constructor when all four keys were present.
 * Otherwise a reflected constructor is cached in constructorRef and fills each absent field from
 * its default. toJson mirrors the read order, writing the four keys as freewheelServerUrl,
 * networkId, siteSectionId, profile.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FreeWheelInfoPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FreeWheelInfoPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("freewheelServerUrl", "networkId",
      "siteSectionId", "profile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "freewheelServerUrl")

  @Volatile
  private var constructorRef: Constructor<FreeWheelInfoPojo>? = null

  public override fun fromJson(reader: JsonReader): FreeWheelInfoPojo {
    // Bits 0 to 3 stand for freewheelServerUrl, networkId, siteSectionId and profile in that
    // order; each starts set and is cleared when its key is read.
    var mask0 = -1
    var freewheelServerUrl: String? = null
    var networkId: String? = null
    var siteSectionId: String? = null
    var profile: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of names given to options, so adding a key means extending
      // options, this when and the mask bits together.
      when (reader.selectName(options)) {
        0 -> {
          freewheelServerUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          networkId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          siteSectionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          profile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 has only the four low bits cleared, meaning every key appeared. Example: a body with
    // only networkId and profile leaves -1 and 2.inv() and 8.inv() = -11, so bits 0 and 2 stay
    // set. freewheelServerUrl and siteSectionId then take their null defaults.
    if (mask0 == -16) {
      return FreeWheelInfoPojo(
        freewheelServerUrl = freewheelServerUrl,
        networkId = networkId,
        siteSectionId = siteSectionId,
        profile = profile
      )
    }
    // The parameter types must match the four String fields, then the Int mask, then the marker
    // type, or getDeclaredConstructor throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: FreeWheelInfoPojo::class.java.getDeclaredConstructor(
      java.lang.String::class.java,
      java.lang.String::class.java,
      java.lang.String::class.java,
      java.lang.String::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    // Arguments follow the same order as the looked-up parameter types, ending with the mask and a
    // null marker.
    return localConstructor.newInstance(
      freewheelServerUrl,
      networkId,
      siteSectionId,
      profile,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: FreeWheelInfoPojo?) {
    // Null input throws instead of writing JSON null; wrap the adapter in nullSafe() to accept it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freewheelServerUrl")
    nullableStringAdapter.toJson(writer, value.freewheelServerUrl)
    writer.name("networkId")
    nullableStringAdapter.toJson(writer, value.networkId)
    writer.name("siteSectionId")
    nullableStringAdapter.toJson(writer, value.siteSectionId)
    writer.name("profile")
    nullableStringAdapter.toJson(writer, value.profile)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the resulting text.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FreeWheelInfoPojo").append(')') }
}
