/*
 * Converts AdBreakPojo to and from JSON with Moshi, passing each field to a nullable adapter that
 * the Moshi instance provides at construction. Reading walks the object's keys and records in a
 * bit mask which of the three were seen. If all three were seen, it builds the object through the
 * primary constructor. If any was absent, it uses the Kotlin defaults constructor, found by
 * reflection and cached. Writing emits all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class AdBreakPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdBreakPojo>() {
  /**
   * selectName returns the index into this list, so branches 0, 1 and 2 in fromJson must stay
   * aligned with placement, cuePoints and skipMidrollSeek.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placement",
      "cuePoints", "skipMidrollSeek")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placement")

  private val nullableListOfCuePointPojoAdapter:
      JsonAdapter<List<AdBreakPojo.CuePointPojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AdBreakPojo.CuePointPojo::class.java), emptySet(), "cuePoints")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allowSeekForwardWithoutShowingAd")

  @Volatile
  private var constructorRef: Constructor<AdBreakPojo>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AdBreakPojo").append(')') }

  override fun fromJson(reader: JsonReader): AdBreakPojo {
    reader.beginObject()
    var placement: String? = null
    var cuePoints: List<AdBreakPojo.CuePointPojo>? = null
    var allowSeekForwardWithoutShowingAd: Boolean? = null
    // All bits start set, and each key seen clears its bit, so bits still set mark parameters the
    // defaults constructor must fill. If only placement arrives, the mask ends as -2, and
    // cuePoints and the flag take their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the field counts as present with a null
          // value.
          placement = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          cuePoints = nullableListOfCuePointPojoAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          allowSeekForwardWithoutShowingAd = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field was present: call the primary constructor, otherwise let defaults fill the gaps
    return if (mask0 == 0xfffffff8.toInt()) {
      AdBreakPojo(
        placement = placement,
        cuePoints = cuePoints,
        allowSeekForwardWithoutShowingAd = allowSeekForwardWithoutShowingAd
      )
    } else {
      // The reflective lookup runs on the first object with a missing key and is reused afterwards
      // through the volatile field.
      val localConstructor = constructorRef
          ?: AdBreakPojo::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
      localConstructor.newInstance(
          placement,
          cuePoints,
          allowSeekForwardWithoutShowingAd,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AdBreakPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placement")
    nullableStringAdapter.toJson(writer, value.placement)
    writer.name("cuePoints")
    nullableListOfCuePointPojoAdapter.toJson(writer, value.cuePoints)
    writer.name("skipMidrollSeek")
    nullableBooleanAdapter.toJson(writer, value.allowSeekForwardWithoutShowingAd)
    writer.endObject()
  }
}
