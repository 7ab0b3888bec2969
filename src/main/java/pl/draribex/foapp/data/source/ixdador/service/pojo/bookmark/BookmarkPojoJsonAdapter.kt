/*
 * Reads and writes BookmarkPojo as a JSON object whose four keys are all optional. fromJson
 * records in a bit mask which keys appeared. When all four were seen, it calls the plain
 * constructor. Otherwise it calls the defaults constructor through reflection, so absent keys take
 * their declared defaults. toJson writes all four keys in a fixed order and hands nulls to the
 * delegate adapters as well.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class BookmarkPojoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item", "playTime", "modifiedAt",
      "watchedAt")

  private val nullableIxdaDorItemPojoAdapter: JsonAdapter<IxdaDorItemPojo?> =
      moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "item")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "playTime")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "modifiedAt")

  @Volatile
  private var constructorRef: Constructor<BookmarkPojo>? = null

  override fun fromJson(reader: JsonReader): BookmarkPojo {
    var item: IxdaDorItemPojo? = null
    var playTime: Int? = null
    var modifiedAt: ZonedDateTime? = null
    var watchedAt: ZonedDateTime? = null
    reader.beginObject()
    // The mask starts with every bit set, and reading key i clears bit i. For example, if only
    // item and playTime arrive, the mask ends as 0xfffffffc. Bits 2 and 3 stay set, so modifiedAt
    // and watchedAt take their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          item = nullableIxdaDorItemPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          playTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          modifiedAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          watchedAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared, so every key was present, even if its value
    // was null.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BookmarkPojo(
          item = item,
          playTime = playTime,
          modifiedAt = modifiedAt,
          watchedAt = watchedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?:
          BookmarkPojo::class.java.getDeclaredConstructor(IxdaDorItemPojo::class.java,
          Int::class.javaObjectType, ZonedDateTime::class.java, ZonedDateTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        // Stores the constructor found by getDeclaredConstructor. Its signature is the four
        // property types, then the Int mask, then the marker type, and newInstance below passes
        // null for the marker.
        this@BookmarkPojoJsonAdapter.constructorRef = this
      })
          .newInstance(item, playTime, modifiedAt, watchedAt, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookmarkPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    nullableIxdaDorItemPojoAdapter.toJson(writer, value_.item)
    writer.name("playTime")
    nullableIntAdapter.toJson(writer, value_.playTime)
    writer.name("modifiedAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.modifiedAt)
    writer.name("watchedAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.watchedAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BookmarkPojo").append(')') }
}
