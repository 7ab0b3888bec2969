/*
 * Reads and writes BadgePojo as a JSON object with the keys newDaysLimit and lastChanceDaysLimit,
 * both read and written through one shared adapter for nullable Long. fromJson records in a
 * bitmask which keys appeared. If every key appeared it calls the plain constructor. Otherwise it
 * calls a reflected constructor that fills each missing parameter with its declared default, and
 * keeps that constructor in constructorRef after the first lookup. toJson writes both keys in a
 * fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BadgePojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BadgePojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("newDaysLimit",
      "lastChanceDaysLimit")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "newDaysLimit")

  @Volatile
  private var constructorRef: Constructor<BadgePojo>? = null

  public override fun fromJson(reader: JsonReader): BadgePojo {
    // Every bit starts set, and each key found clears its own bit: newDaysLimit clears bit 0 and
    // lastChanceDaysLimit clears bit 1. A bit still set therefore means the key was absent. A key
    // sent as JSON null still clears its bit and keeps the null.
    var mask0 = -1
    var newDaysLimit: Long? = null
    var lastChanceDaysLimit: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name, which is skipped
      // together with its value; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          newDaysLimit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          lastChanceDaysLimit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is all bits set except the two lowest, so both keys were seen and no default is needed;
    // e.g. only newDaysLimit present gives -1 and 1.inv() = -2, which falls through with bit 1
    // set.
    if (mask0 == -4) {
      return BadgePojo(
        newDaysLimit = newDaysLimit,
        lastChanceDaysLimit = lastChanceDaysLimit
      )
    }
    // Two threads may look the constructor up at once; each then stores an equal constructor, so
    // the cache stays consistent.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: BadgePojo::class.java.getDeclaredConstructor(
      java.lang.Long::class.javaObjectType,
      java.lang.Long::class.javaObjectType,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    // The mask tells the constructor which parameters to replace with defaults; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
      newDaysLimit,
      lastChanceDaysLimit,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: BadgePojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newDaysLimit")
    nullableLongAdapter.toJson(writer, value.newDaysLimit)
    writer.name("lastChanceDaysLimit")
    nullableLongAdapter.toJson(writer, value.lastChanceDaysLimit)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BadgePojo").append(')') }
}
