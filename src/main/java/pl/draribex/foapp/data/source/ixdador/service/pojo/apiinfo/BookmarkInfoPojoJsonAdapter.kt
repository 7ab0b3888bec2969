/*
 * Converts BookmarkInfoPojo to and from a JSON object whose keys minTime and percentageWatched are
 * both read and written through one nullable Int adapter. While reading, a bitmask tracks which
 * keys the input contained. That mask decides between the direct constructor and a cached
 * reflective one that applies defaults for missing keys. Writing always emits both keys in
 * declaration order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookmarkInfoPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookmarkInfoPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minTime", "percentageWatched")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minTime")

  @Volatile
  private var constructorRef: Constructor<BookmarkInfoPojo>? = null

  public override fun fromJson(reader: JsonReader): BookmarkInfoPojo {
    // Starts with all bits set; minTime clears bit 0 and percentageWatched clears bit 1, so any
    // bit left set names an absent key.
    var mask0 = -1
    var minTime: Int? = null
    var percentageWatched: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside options yield -1 and are skipped with their values, so unknown keys never
      // fail parsing.
      when (reader.selectName(options)) {
        0 -> {
          minTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          percentageWatched = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen leaves -4. Because both declared defaults are null, a missing key and an
    // explicit JSON null end up as equal objects here; e.g. {"minTime":5} gives mask -2 and
    // percentageWatched null either way.
    if (mask0 == -4) {
      return BookmarkInfoPojo(
        minTime = minTime,
        percentageWatched = percentageWatched
      )
    }
    // The lookup by parameter types runs only while constructorRef is null; @Volatile makes the
    // stored constructor visible to other threads reading it.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: BookmarkInfoPojo::class.java.getDeclaredConstructor(
      java.lang.Integer::class.javaObjectType,
      java.lang.Integer::class.javaObjectType,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    return localConstructor.newInstance(
      minTime,
      percentageWatched,
      mask0,
      null
    )
  }

  /**
   * A null value is rejected here, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: BookmarkInfoPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minTime")
    // Whether a null field keeps its key in the output depends on the writer's serializeNulls
    // setting.
    nullableIntAdapter.toJson(writer, value.minTime)
    writer.name("percentageWatched")
    nullableIntAdapter.toJson(writer, value.percentageWatched)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BookmarkInfoPojo").append(')') }
}
